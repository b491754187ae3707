/*
 * FuturePerfect.js: premium and benefit figures of the participating endowment plan with
 * compound bonuses. FPPresenter calls FuturePerfectOutput with the input JSON
 * (JsonBuilder.inputFuturePerfect) and maps the answer onto FPOutputDO.
 * Tables in FuturePerfectRates.js; base.js is loaded first.
 */

var FUTURE_PERFECT_TAG_LINE = 'A non-linked, participating endowment plan';
var FUTURE_PERFECT_BONUS_TYPE = 'Compound Reversionary Bonus';

function FuturePerfectOutput(json) {
    var input = readInput(json);
    var rates = FUTURE_PERFECT_RATES;
    var errors = new ErrorList();
    var age = ageFromDob(input.LifeAssuredDOB);
    var ppt = num(input.ppt), term = num(input.term);
    var pptRates = rates.ppts[ppt];
    var perYear = instalmentsPerYear(input.paymentFrequency);
    var instalment = num(input.modalPremium);
    var annual = instalment * perYear;

    checkEntryAge(errors, 1, age, rates);
    if (!pptRates) {
        errors.add(2, 'Premium payment term must be ' + oneOf(Object.keys(rates.ppts)) + ' years.');
    } else if (term < ppt + rates.yearsAfterPpt.min || term > ppt + rates.yearsAfterPpt.max) {
        errors.add(3, 'With a ' + ppt + ' year premium payment term the policy term must be between '
            + (ppt + rates.yearsAfterPpt.min) + ' and ' + (ppt + rates.yearsAfterPpt.max) + ' years.');
    } else if (age > pptRates.maxAge) {
        errors.add(4, 'A ' + ppt + ' year premium payment term is available up to age ' + pptRates.maxAge
            + '.');
    } else if (age + term < rates.minMaturityAge || age + term > pptRates.maxMaturityAge) {
        errors.add(5, 'Age at maturity must be between ' + rates.minMaturityAge + ' and '
            + pptRates.maxMaturityAge + ' years.');
    }
    checkFrequency(errors, 6, input, perYear, rates);
    checkPptPremium(errors, 7, ppt, annual, pptRates);
    checkMaxPremium(errors, 8, annual, rates);
    if (errors.any()) {
        return answer(errors);
    }

    var band = bandIndex(rates.ageBands, age);
    var premiums = annual * ppt;
    var maturity = round(premiums * rates.maturityFactors[band][term - ppt - rates.yearsAfterPpt.min]);
    var additions = round(annual * rates.additionRates[ppt]) * ppt;
    var multiple = rates.deathMultiple.multiples[bandIndex(rates.deathMultiple.ageBands, age)];

    var result = merged(personFields(input, age, FUTURE_PERFECT_TAG_LINE), {
        PolicyOption: 'Limited Pay - ' + ppt + ' years',
        BonusType: FUTURE_PERFECT_BONUS_TYPE,
        PolicyTerm: String(term),
        PremiumPaymentTerm: String(ppt),
        PremiumPaymentMode: input.paymentFrequency
    }, instalmentPremiumFields(instalment), {
        SumAssured: whole(maturity),
        SumAssuredOnMaturity: whole(maturity),
        SumAssuredOnDeath: whole(Math.max(annual * multiple, premiums * rates.minDeathCoverOfPremiums,
            maturity))
    });
    for (var rate in rates.bonus) {
        var accumulated = 0;
        for (var year = 1; year <= term; year++) {
            accumulated += round((maturity + accumulated) * rates.bonus[rate].reversionary);
        }
        var terminal = round(accumulated * rates.bonus[rate].terminal);
        addMaturityFields(result, rate, maturity, additions, accumulated, terminal);
    }
    return answer(errors, result);
}
