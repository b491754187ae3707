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

    if (!(age >= rates.entryAge.min && age <= rates.entryAge.max)) {
        errors.add(1, 'Age at entry of the life assured must be between ' + rates.entryAge.min + ' and '
            + rates.entryAge.max + ' years.');
    }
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
    if (!input.paymentFrequency || rates.frequencies.indexOf(perYear) < 0) {
        errors.add(6, 'Please choose a premium payment frequency.');
    }
    if (pptRates && annual < pptRates.minPremium) {
        errors.add(7, 'The annualised premium for a ' + ppt + ' year premium payment term must be at least'
            + ' Rs. ' + grouped(pptRates.minPremium) + '.');
    }
    if (annual > rates.maxAnnualPremium) {
        errors.add(8, 'The annualised premium must not exceed Rs. ' + grouped(rates.maxAnnualPremium) + '.');
    }
    if (errors.any()) {
        return answer(errors);
    }

    var band = bandIndex(rates.ageBands, age);
    var premiums = annual * ppt;
    var maturity = round(premiums * rates.maturityFactors[band][term - ppt - rates.yearsAfterPpt.min]);
    var additions = round(annual * rates.additionRates[ppt]) * ppt;
    var multiple = rates.deathMultiple.multiples[bandIndex(rates.deathMultiple.ageBands, age)];
    var firstYear = instalment + tax(instalment, true);
    var laterYears = instalment + tax(instalment, false);
    var prospectAge = ageFromDob(input.ProspectDOB);

    var result = {
        NameOfTheProduct: input.nameOfTheProduct,
        TagLine: FUTURE_PERFECT_TAG_LINE,
        UniqueIdentificationNo: input.UIN,
        SalesChannel: input.salesChannel,
        NameOfTheProspect: input.NameOfTheProspect,
        ProspectAge: String(isNaN(prospectAge) ? age : prospectAge),
        ProspectGender: input.ProspectGender,
        NameOfTheLifeAssured: input.NameOfTheLifeAssured,
        LifeAssuredAge: String(age),
        LifeAssuredGender: input.gender,
        PolicyOption: 'Limited Pay - ' + ppt + ' years',
        BonusType: FUTURE_PERFECT_BONUS_TYPE,
        PolicyTerm: String(term),
        PremiumPaymentTerm: String(ppt),
        PremiumPaymentMode: input.paymentFrequency,
        ApplicableTaxRate1: taxPercent(true) + '%',
        ApplicableTaxRate2: taxPercent(false) + '%',
        AmountOfInstalmentPremium: whole(instalment),
        InstalmentPremiumWithoutGSTAndCesses_BasePlan: whole(instalment),
        InstalmentPremiumWithoutGSTAndCesses_Riders: '0',
        InstalmentPremiumWithoutGSTAndCesses_TotalInstalmentPremium: whole(instalment),
        InstalmentPremiumWithFirstYearGSTAndCesses_BasePlan: whole(firstYear),
        InstalmentPremiumWithFirstYearGSTAndCesses_Riders: '0',
        InstalmentPremiumWithFirstYearGSTAndCesses_TotalInstalmentPremium: whole(firstYear),
        InstalmentPremiumWithGSTAndCesses_BasePlan: whole(laterYears),
        InstalmentPremiumWithGSTAndCesses_Riders: '0',
        InstalmentPremiumWithGSTAndCesses_TotalInstalmentPremium: whole(laterYears),
        SumAssured: whole(maturity),
        SumAssuredOnMaturity: whole(maturity),
        SumAssuredOnDeath: whole(Math.max(annual * multiple, premiums * rates.minDeathCoverOfPremiums,
            maturity))
    };
    for (var rate in rates.bonus) {
        var accumulated = 0;
        for (var year = 1; year <= term; year++) {
            accumulated += round((maturity + accumulated) * rates.bonus[rate].reversionary);
        }
        var terminal = round(accumulated * rates.bonus[rate].terminal);
        result['GuaranteedMaturityBenefit' + rate] = whole(maturity);
        result['GuaranteedAdditions' + rate] = whole(additions);
        result['TotalGuaranteedMaturityBenefit' + rate] = whole(maturity + additions);
        result['EstimatedAccumulatedReversionaryBonus' + rate] = whole(accumulated);
        result['EstimatedTerminalBonus' + rate] = whole(terminal);
        result['EstimatedTotalMaturityAmount' + rate] = whole(maturity + additions + accumulated + terminal);
    }
    return answer(errors, result);
}
