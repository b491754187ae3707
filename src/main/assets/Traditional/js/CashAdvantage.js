/*
 * CashAdvantage.js: premium and benefit figures of the participating cash benefit plan.
 * CAdvantagePresenter calls CashAdvantageOutput with the input JSON (JsonBuilder.inputCAdvantage)
 * and maps the answer onto CAOutputDO. Tables in CashAdvantageRates.js; base.js is loaded first.
 */

var CASH_ADVANTAGE_TAG_LINE = 'A non-linked, participating plan with guaranteed cash benefits';
var CASH_ADVANTAGE_BONUS_TYPE = 'Simple Reversionary Bonus';

function CashAdvantageOutput(json) {
    var input = readInput(json);
    var rates = CASH_ADVANTAGE_RATES;
    var errors = new ErrorList();
    var age = ageFromDob(input.LifeAssuredDOB);
    var ppt = num(input.ppt), term = num(input.term);
    var pptRates = rates.ppts[ppt];
    var perYear = instalmentsPerYear(input.paymentFrequency);
    var instalment = num(input.modalPremium);
    var annual = instalment * perYear;
    var multiple = num(input.SAMultiple);
    var mode = String(input.CashBenefitMode || '').toLowerCase();
    var accumulate = mode.indexOf('accumul') >= 0;

    checkEntryAge(errors, 1, age, rates);
    if (!pptRates) {
        errors.add(2, 'Premium payment term must be ' + oneOf(Object.keys(rates.ppts)) + ' years.');
    } else if (term !== ppt + rates.benefitYears) {
        errors.add(3, 'With a ' + ppt + ' year premium payment term the policy term must be '
            + (ppt + rates.benefitYears) + ' years.');
    } else if (age + term < rates.maturityAge.min || age + term > rates.maturityAge.max) {
        errors.add(4, 'Age at maturity must be between ' + rates.maturityAge.min + ' and '
            + rates.maturityAge.max + ' years.');
    }
    checkFrequency(errors, 5, input, perYear, rates);
    checkPptPremium(errors, 6, ppt, annual, pptRates);
    checkMaxPremium(errors, 7, annual, rates);
    checkDeathMultiple(errors, 8, multiple, age, rates);
    if (!accumulate && mode.indexOf('pay') < 0) {
        errors.add(10, 'Please choose whether the cash benefits are paid out or accumulated.');
    }
    if (errors.any()) {
        return answer(errors);
    }

    var maturity = round(annual * rates.maturityMultiples[ppt][bandIndex(rates.ageBands, age)]);
    var cashBenefit = round(maturity * rates.cashBenefitRates[ppt]);
    var cashBenefits = cashBenefit * rates.benefitYears;
    // Left to accumulate, each year's cash benefit earns interest until maturity and is paid with it.
    var kept = 0;
    if (accumulate) {
        for (var year = 1; year <= rates.benefitYears; year++) {
            kept = round(kept * (1 + rates.accumulationRate)) + cashBenefit;
        }
    }
    var interest = accumulate ? kept - cashBenefits : 0;
    var guaranteedMaturity = maturity + kept;

    var result = merged(personFields(input, age, CASH_ADVANTAGE_TAG_LINE), {
        PolicyOption: 'Limited Pay - ' + ppt + ' years',
        BonusType: CASH_ADVANTAGE_BONUS_TYPE,
        CashBenefitMode: input.CashBenefitMode,
        PolicyTerm: String(term),
        PremiumPaymentTerm: String(ppt),
        PremiumPaymentMode: input.paymentFrequency
    }, instalmentPremiumFields(instalment), {
        SumAssured: whole(maturity),
        SumAssuredOnMaturity: whole(maturity),
        SumAssuredOnDeath: whole(Math.max(annual * multiple, maturity))
    });
    for (var rate in rates.bonus) {
        var accumulated = round(maturity * rates.bonus[rate].reversionary * term);
        var terminal = round(accumulated * rates.bonus[rate].terminal);
        result['TotalGuaranteedMaturityBenefit' + rate] = whole(cashBenefits + interest);
        result['GuaranteedAdditions' + rate] = whole(interest);
        result['GuaranteedMaturityBenefit' + rate] = whole(guaranteedMaturity);
        result['EstimatedAccumulatedReversionaryBonus' + rate] = whole(accumulated);
        result['EstimatedTerminalBonus' + rate] = whole(terminal);
        result['EstimatedTotalMaturityAmount' + rate] = whole(guaranteedMaturity + accumulated + terminal);
    }
    return answer(errors, result);
}
