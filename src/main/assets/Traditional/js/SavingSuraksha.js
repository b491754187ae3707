/*
 * SavingSuraksha.js: premium and benefit figures of the participating endowment plan.
 * SurakshaPresenter calls SavingSurakshaOutPut with the input JSON (JsonBuilder.inputSavingSuraksha)
 * and maps the answer onto SurakshaOutputDO. Tables in SavingSurakshaRate.js; base.js is loaded first.
 */

var SAVING_SURAKSHA_TAG_LINE = 'A non-linked, participating endowment plan';
var SAVING_SURAKSHA_BONUS_TYPE = 'Simple Reversionary Bonus';

function SavingSurakshaOutPut(json) {
    var input = readInput(json);
    var rates = SAVING_SURAKSHA_RATES;
    var errors = new ErrorList();
    var age = ageFromDob(input.LifeAssuredDOB);
    var ppt = num(input.ppt), term = num(input.term);
    var regular = ppt === term;
    var payOption = regular ? rates.regularPay : rates.limitedPay[ppt];
    var perYear = instalmentsPerYear(input.paymentFrequency);
    var instalment = num(input.modalPremium);
    var annual = instalment * perYear;
    var multiple = num(input.SAMultiple);

    checkEntryAge(errors, 1, age, rates);
    if (!(term >= rates.term.min && term <= rates.term.max)) {
        errors.add(2, 'Policy term must be between ' + rates.term.min + ' and ' + rates.term.max + ' years.');
    } else if (age + term < rates.maturityAge.min || age + term > rates.maturityAge.max) {
        errors.add(3, 'Age at maturity must be between ' + rates.maturityAge.min + ' and '
            + rates.maturityAge.max + ' years.');
    }
    if (!payOption) {
        errors.add(4, 'Premium payment term must be ' + oneOf(Object.keys(rates.limitedPay))
            + ' years, or the whole policy term.');
    } else if (!regular && term < ppt + rates.minYearsAfterPpt) {
        errors.add(5, 'With a ' + ppt + ' year premium payment term the policy term must be at least '
            + (ppt + rates.minYearsAfterPpt) + ' years.');
    } else if (age > payOption.maxAge) {
        errors.add(6, (regular ? 'Regular pay' : 'A ' + ppt + ' year premium payment term')
            + ' is available up to age ' + payOption.maxAge + '.');
    }
    checkFrequency(errors, 7, input, perYear, rates);
    if (payOption && annual < payOption.minPremium) {
        errors.add(8, 'The annualised premium for this premium payment term must be at least Rs. '
            + grouped(payOption.minPremium) + '.');
    }
    checkMaxPremium(errors, 9, annual, rates);
    checkDeathMultiple(errors, 10, multiple, age, rates);
    if (errors.any()) {
        return answer(errors);
    }

    var factor = rates.maturityFactors[bandIndex(rates.ageBands, age)][bandIndex(rates.termBands, term)]
        + rates.deferralRate * (term - ppt);
    var maturity = round(annual * ppt * factor);
    var additions = round(maturity * rates.additionRate * ppt);
    var firstYear = instalment + tax(instalment, true);
    var laterYears = instalment + tax(instalment, false);
    var option = regular ? 'Regular Pay' : 'Limited Pay';

    var result = merged(personFields(input, age, SAVING_SURAKSHA_TAG_LINE), {
        PolicyOption: option,
        PremiumPaymentOption: option,
        BonusType: SAVING_SURAKSHA_BONUS_TYPE,
        PolicyTerm: String(term),
        PremiumPaymentTerm: String(ppt),
        PremiumPaymentMode: input.paymentFrequency,
        ApplicableTaxRate1: taxPercent(true) + '%',
        ApplicableTaxRate2: taxPercent(false) + '%',
        ServiceTax1: whole(tax(instalment, true)),
        ServiceTax2: whole(tax(instalment, false)),
        AmountOfInstalmentPremium: whole(instalment),
        BasePremium: whole(annual),
        AnnualPremiumWithTax: whole(annual + tax(annual, true)),
        TotalFirstPremium: whole(firstYear),
        TotalFirstPremiumShow: grouped(whole(firstYear)),
        TotalPremium: whole(annual * ppt),
        TotalPremium_US: whole(annual * ppt + tax(annual, true) + tax(annual, false) * (ppt - 1)),
        IPWithoutApplicableTaxes_BasePlan: whole(instalment),
        IPWithoutApplicableTaxes_Riders: '0',
        IPWithoutApplicableTaxes_TotalInstalmentPremium: whole(instalment),
        IPWithFirstYearApplicableTaxes_BasePlan: whole(firstYear),
        IPWithFirstYearApplicableTaxes_Riders: '0',
        IPWithFirstYearApplicableTaxes_TotalInstalmentPremium: whole(firstYear),
        IPWithApplicableTaxes2ndYearOnwards_BasePlan: whole(laterYears),
        IPWithApplicableTaxes2ndYearOnwards_Riders: '0',
        IPWithApplicableTaxes2ndYearOnwards_TotalInstalmentPremium: whole(laterYears),
        SumAssured: whole(maturity),
        SumAssuredAtMaturityGuaranteedMaturityBenefit: whole(maturity),
        SumAssuredOnDeathAtInceptionOfThePolicy: whole(Math.max(annual * multiple, maturity))
    });
    for (var rate in rates.bonus) {
        var accumulated = round(maturity * rates.bonus[rate].reversionary * term);
        var terminal = round(accumulated * rates.bonus[rate].terminal);
        addMaturityFields(result, rate, maturity, additions, accumulated, terminal);
    }
    return answer(errors, result);
}
