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

    checkEntryAge(errors, 1, age, rates);
    if (!terms) {
        errors.add(2, 'Premium payment term must be ' + oneOf(Object.keys(rates.terms)) + ' years.');
    } else if (terms.indexOf(term) < 0) {
        errors.add(3, 'With a ' + ppt + ' year premium payment term the policy term must be '
            + oneOf(terms) + ' years.');
    } else if (age + term < rates.maturityAge.min || age + term > rates.maturityAge.max) {
        errors.add(4, 'Age at maturity must be between ' + rates.maturityAge.min + ' and '
            + rates.maturityAge.max + ' years.');
    }
    checkFrequency(errors, 5, input, perYear, rates);
    if (minPremium && annual < minPremium) {
        errors.add(6, 'The annualised premium for a ' + term + ' year policy term must be at least Rs. '
            + grouped(minPremium) + '.');
    }
    checkMaxPremium(errors, 7, annual, rates);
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

    return answer(errors, merged(personFields(input, age, ASIP_TAG_LINE), {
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
    }));
}
