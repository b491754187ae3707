/*
 * GuaranteedIncomeForTommorow.js: premium and benefit figures of the guaranteed income plan.
 * GIFTPresenter calls GIFTOutput with the input JSON (JsonBuilder.inputGIFT) and maps the answer
 * onto GIFTOutputDO. Tables in GuaranteedIncomeForTommorowRates.js; base.js is loaded first.
 * ReverseCalculation "Y": MaturityAmount is the target (the maturity sum for Lump Sum, a year's
 * guaranteed income otherwise) and the premium is worked out from it.
 */

var GIFT_TAG_LINE = 'A non-linked, non-participating savings plan with guaranteed income';

/** Milliseconds of a calendar day (month from 0), for whole-day differences. */
function dayMillis(year, month, day) {
    return Date.UTC(year, month, day);
}

/** Such milliseconds as dd/MM/yyyy. */
function dayText(millis) {
    var d = new Date(millis);
    function two(n) { return (n < 10 ? '0' : '') + n; }
    return two(d.getUTCDate()) + '/' + two(d.getUTCMonth() + 1) + '/' + d.getUTCFullYear();
}

function GIFTOutput(json) {
    var input = readInput(json);
    var rates = GIFT_RATES;
    var errors = new ErrorList();
    var age = ageFromDob(input.LifeAssuredDOB);
    var optionName = String(input.Options || '');
    var option = rates.options[optionName.toLowerCase()];
    var ppt = num(input.ppt), term = num(input.term);
    var single = ppt === 1;
    var perYear = single ? 1 : instalmentsPerYear(input.paymentFrequency);
    var reverse = input.ReverseCalculation === 'Y';
    var target = num(input.MaturityAmount);
    var multiple = num(input.SAMultiple);
    var multiples = single ? rowForAge(rates.deathMultiples.single, age).multiples : rates.deathMultiples.regular;
    var terms = option && option.terms[ppt];
    var paysIncome = !!(option && option.incomePeriod);
    var incomePeriod = paysIncome && option.incomePeriod.samePpt ? ppt : num(input.PayoutTerm);
    var incomePerYear = instalmentsPerYear(input.PensionFrequency);
    var rider = input.Corona_opted === 'true';
    var yieldRate = rates.yields[bandIndex(rates.ageBands, age)];
    var now = new Date(), deferYears = 0;

    if (!(age >= rates.entryAge.min && age <= rates.entryAge.max)) {
        errors.add(1, 'Age at entry of the life assured must be between ' + rates.entryAge.min + ' and '
            + rates.entryAge.max + ' years.');
    } else if (!option) {
        errors.add(2, 'Please choose a plan option.');
    } else if (age < option.minAge) {
        errors.add(3, 'The ' + optionName + ' option is for a life assured aged ' + option.minAge + ' or more.');
    } else if (!terms) {
        var regular = Object.keys(option.terms).filter(function (p) { return p !== '1'; });
        errors.add(4, 'With the ' + optionName + ' option the premium payment term must be ' + oneOf(regular)
            + ' years' + (option.terms[1] ? ', or a single premium.' : '.'));
    } else if (terms.indexOf(term) < 0) {
        errors.add(5, 'With ' + (single ? 'a single premium' : 'a ' + ppt + ' year premium payment term')
            + ' the policy term must be ' + oneOf(terms) + ' years.');
    } else if (age + term < rates.maturityAge.min || age + term > rates.maturityAge.max) {
        errors.add(6, 'Age at maturity must be between ' + rates.maturityAge.min + ' and '
            + rates.maturityAge.max + ' years.');
    }
    if (!single && (!input.paymentFrequency || rates.frequencies.indexOf(perYear) < 0)) {
        errors.add(7, 'Please choose a premium payment frequency.');
    }
    if (multiples.indexOf(multiple) < 0) {
        errors.add(8, 'The sum assured on death must be ' + oneOf(multiples) + ' times the '
            + (single ? 'single' : 'annualised') + ' premium.');
    }
    if (paysIncome) {
        var period = option.incomePeriod;
        if (period.samePpt && num(input.PayoutTerm) !== ppt) {
            errors.add(9, 'With the ' + optionName + ' option the income period must equal the premium payment term.');
        } else if (!period.samePpt && !(incomePeriod >= period.min && incomePeriod <= period.max)) {
            errors.add(9, 'The income period must be between ' + period.min + ' and ' + period.max + ' years.');
        }
    }
    if (paysIncome && (!input.PensionFrequency || !rates.incomeFrequencyFactors[incomePerYear])) {
        errors.add(10, 'Please choose an income frequency.');
    }
    if (paysIncome && input.SelectedOption && input.SelectedOption !== 'false') {
        var firstYear = now.getFullYear() + term + option.incomeDelay;
        var first = dayMillis(firstYear, now.getMonth(), now.getDate());
        var parts = String(input.SpecialDate).split('/');
        var chosen = dayMillis(parseInt(parts[2], 10), parseInt(parts[0], 10) - 1, parseInt(parts[1], 10));
        if (!(chosen >= first && chosen < dayMillis(firstYear + 1, now.getMonth(), now.getDate()))) {
            errors.add(11, 'The special date must fall within a year from ' + dayText(first) + '.');
        }
        deferYears = (chosen - first) / (365 * 86400000);
    }
    if (reverse && option && !paysIncome && !(target >= rates.minMaturity)) {
        errors.add(12, 'The maturity benefit must be at least Rs. ' + grouped(rates.minMaturity) + '.');
    } else if (reverse && paysIncome && !(target >= rates.minIncome)) {
        errors.add(12, 'The guaranteed income must be at least Rs. ' + grouped(rates.minIncome) + ' a year.');
    }
    if (rider && !(age >= rates.rider.minAge && age <= rates.rider.maxAge)) {
        errors.add(13, 'The rider is for a life assured aged ' + rates.rider.minAge + ' to '
            + rates.rider.maxAge + ' years.');
    }
    if (errors.any()) {
        return answer(errors);
    }

    /** Maturity sum, early income and income a year for an annualised premium, unrounded. */
    function benefits(annual) {
        var fund = 0, early = annual * (option.earlyIncome || 0), dueFactor = 0, k;
        for (k = 1; k <= ppt; k++) {
            fund += annual * Math.pow(1 + yieldRate, term - k + 1);
        }
        if (!paysIncome) {
            return { maturity: fund, early: 0, income: 0 };
        }
        for (k = 2; k <= term; k++) {
            fund -= early * Math.pow(1 + yieldRate, term - k);
        }
        for (k = 0; k < incomePeriod; k++) {
            dueFactor += Math.pow(1 + yieldRate, -k);
        }
        return {
            maturity: 0,
            early: early,
            income: fund * Math.pow(1 + yieldRate, option.incomeDelay + deferYears) / dueFactor
                * rates.incomeFrequencyFactors[incomePerYear]
        };
    }

    var instalment = round(num(input.modalPremium));
    if (reverse) {
        var perRupee = benefits(1);
        instalment = Math.ceil(target / (paysIncome ? perRupee.income : perRupee.maturity) / perYear);
    }
    var annual = instalment * perYear;
    var minPremium = single ? rates.minAnnualPremium.single : rates.minAnnualPremium.regular;
    var deathSumAssured = round(annual * multiple);
    var riderSumAssured = rider ? num(input.CoronaSumAssured) : 0;
    if (annual < minPremium) {
        errors.add(14, 'The ' + (single ? 'single' : 'annualised') + ' premium must be at least Rs. '
            + grouped(minPremium) + '.');
    } else if (annual > rates.maxAnnualPremium) {
        errors.add(15, 'The ' + (single ? 'single' : 'annualised') + ' premium must not exceed Rs. '
            + grouped(rates.maxAnnualPremium) + '.');
    }
    if (rider && !(riderSumAssured > 0 && riderSumAssured <= deathSumAssured)) {
        errors.add(16, 'The rider sum assured must not exceed the sum assured on death (Rs. '
            + grouped(deathSumAssured) + ').');
    }
    if (errors.any()) {
        return answer(errors);
    }

    var b = benefits(annual);
    var riderRate = rates.rider.ratesPerThousand[bandIndex(rates.ageBands, age)];
    var riderInstalment = round(riderSumAssured / 1000 * riderRate / perYear);
    var base1 = round(instalment + tax(instalment, true)), rider1 = round(riderInstalment + tax(riderInstalment, true));
    var base2 = single ? 0 : round(instalment + tax(instalment, false));

    return answer(errors, {
        NameOfTheProduct: input.nameOfTheProduct,
        TagLine: GIFT_TAG_LINE,
        UIN: input.UIN,
        SalesChannel: input.salesChannel,
        NameOfTheProspect: input.NameOfTheProspect,
        ProspectDOB: input.ProspectDOB,
        ProspectAge: String(ageFromDob(input.ProspectDOB)),
        ProspectGender: input.ProspectGender,
        NameOfTheLifeAssured: input.NameOfTheLifeAssured,
        LifeAssuredDOB: input.LifeAssuredDOB,
        LifeAssuredAge: String(age),
        LifeAssuredGender: input.gender,
        PolicyOption: optionName,
        PolicyTerm: String(term),
        PremiumPaymentTerm: single ? 'Single' : String(ppt),
        PremiumPaymentFrequency: single ? 'Single' : input.paymentFrequency,
        ApplicableTax1: taxPercent(true) + '%',
        ApplicableTax2: taxPercent(false) + '%',
        AmountOfInstalmentPremium: String(instalment + riderInstalment),
        SumAssuredOnDeath: String(deathSumAssured),
        SumAssuredOnDeathAtInceptionOfThePolicy: String(deathSumAssured),
        SumAssuredOnMaturity_LumpSum: whole(b.maturity),
        GuaranteedEarlyIncome: whole(b.early),
        GuaranteedIncome: whole(b.income),
        FrequencyOfGuaranteedIncome: paysIncome ? input.PensionFrequency : '',
        IncomePeriod: paysIncome ? incomePeriod + ' years' : '',
        NameOfTheRider: rider ? input.NameOfTheRider : '',
        RiderUIN: rider ? input.RiderUIN : '',
        RiderSumAssured: rider ? String(riderSumAssured) : '',
        InstalmentPremiumWithoutGST_BasePlan: String(instalment),
        InstalmentPremiumWithoutGST_Rider: String(riderInstalment),
        InstalmentPremiumWithoutGST_TotalInstallmentPremium: String(instalment + riderInstalment),
        InstalmentPremiumWith1stYearGST_BasePlan: String(base1),
        InstalmentPremiumWith1stYearGST_Rider: String(rider1),
        InstalmentPremiumWith1stYearGST_TotalInstallmentPremium: String(base1 + rider1),
        InstalmentPremiumWithGST2ndYearOnWards_BasePlan: String(base2),
        InstalmentPremiumWithGST2ndYearOnWards_TotalInstallmentPremium: String(base2)
    });
}
