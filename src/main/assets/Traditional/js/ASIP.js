/*
 * ASIP.js: premium and benefit figures of the assured savings plan. ASIPPresenter calls ASIPOutput
 * with the input JSON (JsonBuilder.inputASIP) and maps the answer onto ASIPOutputDO.
 * Tables in ASIPRates.js; base.js is loaded first.
 */

var ASIP_TAG_LINE = 'A non-linked, non-participating savings insurance plan';

function ASIPOutput(json) {
    var input = readInput(json);
    var rates = ASIP_RATES;
    var errors = new ErrorList();
    var age = ageFromDob(input.LifeAssuredDOB);
    var ppt = num(input.ppt), term = num(input.term);
    var perYear = instalmentsPerYear(input.paymentFrequency);
    var instalment = num(input.modalPremium);
    var annual = instalment * perYear;
    var multiple = num(input.SAMultiple);
    var terms = rates.terms[ppt];
    var minPremium = rates.minAnnualPremium[term];

    if (!(age >= rates.entryAge.min && age <= rates.entryAge.max)) {
        errors.add(1, 'Age at entry of the life assured must be between ' + rates.entryAge.min + ' and '
            + rates.entryAge.max + ' years.');
    }
    if (!terms) {
        errors.add(2, 'Premium payment term must be ' + oneOf(Object.keys(rates.terms)) + ' years.');
    } else if (terms.indexOf(term) < 0) {
        errors.add(3, 'With a ' + ppt + ' year premium payment term the policy term must be '
            + oneOf(terms) + ' years.');
    } else if (age + term < rates.maturityAge.min || age + term > rates.maturityAge.max) {
        errors.add(4, 'Age at maturity must be between ' + rates.maturityAge.min + ' and '
            + rates.maturityAge.max + ' years.');
    }
    if (!input.paymentFrequency || rates.frequencies.indexOf(perYear) < 0) {
        errors.add(5, 'Please choose a premium payment frequency.');
    }
    if (minPremium && annual < minPremium) {
        errors.add(6, 'The annualised premium for a ' + term + ' year policy term must be at least Rs. '
            + grouped(minPremium) + '.');
    }
    if (annual > rates.maxAnnualPremium) {
        errors.add(7, 'The annualised premium must not exceed Rs. ' + grouped(rates.maxAnnualPremium) + '.');
    }
    if (rates.deathMultiples.indexOf(multiple) < 0) {
        errors.add(8, 'Sum assured on death must be ' + oneOf(rates.deathMultiples)
            + ' times the annualised premium.');
    }
    if (errors.any()) {
        return answer(errors);
    }

    var key = ppt + '-' + term;
    var maturity = round(annual * rates.maturityFactors[key][bandIndex(rates.ageBands, age)]);
    var additions = 0;
    for (var year = 1; year <= term; year++) {
        additions += round(rates.additionRates[key] * annual * Math.min(year, ppt));
    }
    var prospectAge = ageFromDob(input.ProspectDOB);

    return answer(errors, {
        NameOfTheProduct: input.nameOfTheProduct,
        TagLine: ASIP_TAG_LINE,
        UniqueIdentificationNo: input.UIN,
        SalesChannel: input.salesChannel,
        NameOfTheProspect: input.NameOfTheProspect,
        ProspectAge: String(isNaN(prospectAge) ? age : prospectAge),
        ProspectGender: input.ProspectGender,
        NameOfTheLifeAssured: input.NameOfTheLifeAssured,
        LifeAssuredAge: String(age),
        LifeAssuredGender: input.gender,
        PolicyTerm: String(term),
        PremiumPaymentTerm: String(ppt),
        PremiumPaymentMode: input.paymentFrequency,
        AmountOfInstalmentPremium: whole(instalment),
        ApplicableTaxRate1: taxPercent(true) + '%',
        ApplicableTaxRate2: taxPercent(false) + '%',
        InstalmentPremiumWithoutApplicableTaxes: whole(instalment),
        InstalmentPremiumWithFirstYearApplicableTaxes: whole(instalment + tax(instalment, true)),
        InstalmentPremiumWithApplicableTaxes2ndYearOnwards: whole(instalment + tax(instalment, false)),
        SumAssured: whole(maturity),
        SumAssuredOnDeath: whole(Math.max(annual * multiple, maturity)),
        AccruedGuaranteedAdditions: whole(additions),
        GuaranteedMaturityBenefit: whole(maturity),
        TotalMaturityAmount: whole(maturity + additions)
    });
}
