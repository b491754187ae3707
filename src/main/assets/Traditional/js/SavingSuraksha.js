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
    var multipleAges = rates.deathMultiples[multiple];

    if (!(age >= rates.entryAge.min && age <= rates.entryAge.max)) {
        errors.add(1, 'Age at entry of the life assured must be between ' + rates.entryAge.min + ' and '
            + rates.entryAge.max + ' years.');
    }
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
    if (!input.paymentFrequency || rates.frequencies.indexOf(perYear) < 0) {
        errors.add(7, 'Please choose a premium payment frequency.');
    }
    if (payOption && annual < payOption.minPremium) {
        errors.add(8, 'The annualised premium for this premium payment term must be at least Rs. '
            + grouped(payOption.minPremium) + '.');
    }
    if (annual > rates.maxAnnualPremium) {
        errors.add(9, 'The annualised premium must not exceed Rs. ' + grouped(rates.maxAnnualPremium) + '.');
    }
    if (!multipleAges) {
        errors.add(10, 'Sum assured on death must be ' + oneOf(Object.keys(rates.deathMultiples))
            + ' times the annualised premium.');
    } else if (age < multipleAges.minAge || age > multipleAges.maxAge) {
        errors.add(11, 'A sum assured of ' + multiple + ' times the annualised premium is available from age '
            + multipleAges.minAge + ' to ' + multipleAges.maxAge + '.');
    }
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
    var prospectAge = ageFromDob(input.ProspectDOB);

    var result = {
        NameOfTheProduct: input.nameOfTheProduct,
        TagLine: SAVING_SURAKSHA_TAG_LINE,
        UniqueIdentificationNo: input.UIN,
        SalesChannel: input.salesChannel,
        NameOfTheProspect: input.NameOfTheProspect,
        ProspectAge: String(isNaN(prospectAge) ? age : prospectAge),
        ProspectGender: input.ProspectGender,
        NameOfTheLifeAssured: input.NameOfTheLifeAssured,
        LifeAssuredAge: String(age),
        LifeAssuredGender: input.gender,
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
    };
    for (var rate in rates.bonus) {
        var accumulated = round(maturity * rates.bonus[rate].reversionary * term);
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
