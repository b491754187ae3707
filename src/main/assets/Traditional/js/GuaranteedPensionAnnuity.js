/*
 * GuaranteedPensionAnnuity.js: annuity and purchase price of the guaranteed pension plan.
 * GPPPresenter calls GPAOutput with the input JSON (JsonBuilder.inputGPP) and maps the answer onto
 * GPPOutputDO. Tables in GuaranteedPensionAnnuityRates.js; base.js is loaded first.
 * IsAnnuityCalculation "true": the amount is the purchase price and the annuity is worked out;
 * otherwise the amount is the annuity a year and the purchase price is worked out.
 */

var PENSION_TAG_LINE = 'A non-linked, non-participating annuity plan';

/** The value of a row of rates at an age, on straight lines between the table's ages. */
function rateAtAge(ages, row, age) {
    var i = 0;
    while (i < ages.length - 2 && age > ages[i + 1]) {
        i++;
    }
    return row[i] + (row[i + 1] - row[i]) * (age - ages[i]) / (ages[i + 1] - ages[i]);
}

/** A date as dd/MM/yyyy. */
function dayText(date) {
    function two(n) { return (n < 10 ? '0' : '') + n; }
    return two(date.getDate()) + '/' + two(date.getMonth() + 1) + '/' + date.getFullYear();
}

function yesNo(flag) {
    return flag === 'true' ? 'Yes' : 'No';
}

function GPAOutput(json) {
    var input = readInput(json);
    var rates = PENSION_RATES;
    var errors = new ErrorList();
    var name = input.AnnuityOption;
    var option = rates.options[name];
    var age = ageFromDob(input.LifeAssuredDOB);
    var twoLives = input.SpouseOpted === '1';
    var spouseAge = twoLives ? ageFromDob(input.SpouseDOB) : NaN;
    var deferred = input.ProductCode === 'I14';
    var deferment = deferred ? num(input.DefermentPeriod) : 0;
    var perYear = instalmentsPerYear(input.PensionFrequency);
    var isAnnuityCalculation = input.IsAnnuityCalculation === 'true';
    var amount = num(input.modalPremium);

    if (!option) {
        errors.add(1, 'Please choose an annuity option.');
    } else if (!(age >= rates.minEntryAge && age <= option.maxAge)) {
        errors.add(2, 'The ' + name + ' option is for a primary annuitant aged ' + rates.minEntryAge + ' to '
            + option.maxAge + ' years.');
    } else if (option.nps && input.NPSFlag !== 'true') {
        errors.add(3, 'The ' + name + ' option is only for NPS subscribers.');
    } else if (!!option.deferred !== deferred) {
        errors.add(4, option.deferred ? 'The ' + name + ' option needs a deferred start.'
            : 'The ' + name + ' option starts at once; choose a deferred option for a deferred start.');
    } else if ((option.lives === 2) !== twoLives) {
        errors.add(5, twoLives ? 'The ' + name + ' option covers one life; choose a joint life option for two lives.'
            : 'The ' + name + ' option needs a second life.');
    }
    if (deferred && input.NPSFlag === 'true') {
        errors.add(6, 'A deferred start is not available to NPS subscribers.');
    }
    if (deferred && !(deferment >= rates.deferment.min && deferment <= rates.deferment.max)) {
        errors.add(7, 'The deferment period must be between ' + rates.deferment.min + ' and '
            + rates.deferment.max + ' years.');
    }
    if (twoLives && !(spouseAge >= rates.secondLifeAge.min && spouseAge <= rates.secondLifeAge.max)) {
        errors.add(8, 'The second life must be aged ' + rates.secondLifeAge.min + ' to '
            + rates.secondLifeAge.max + ' years.');
    }
    if (!input.PensionFrequency || !rates.frequencyFactors[perYear]) {
        errors.add(9, 'Please choose an annuity frequency.');
    }
    if (isAnnuityCalculation && !(amount > 0)) {
        errors.add(10, 'Please enter the purchase price.');
    } else if (!isAnnuityCalculation && !(amount >= rates.minAnnuity)) {
        errors.add(11, 'The annuity must be at least Rs. ' + grouped(rates.minAnnuity) + ' a year.');
    }
    if (errors.any()) {
        return answer(errors);
    }

    var rate = rateAtAge(rates.rateAges, rates.rates[option.rates], twoLives ? Math.min(age, spouseAge) : age)
        * Math.pow(1 + rates.defermentGrowth, deferment) * rates.frequencyFactors[perYear]
        * (/^f/i.test(input.gender) ? rates.femaleFactor : 1)
        * (input.LoyaltyBenefit === 'true' ? 1 + rates.loyaltyUplift : 1);
    var price = isAnnuityCalculation ? round(amount) : Math.ceil(amount / rate);
    var annuity = isAnnuityCalculation ? round(price * rate) : round(amount);
    var withTax = String(round(price * (1 + taxRate(rates.gstRate))));
    var today = new Date();
    var firstAnnuity = new Date(today.getFullYear() + deferment, today.getMonth() + 12 / perYear, today.getDate());

    return answer(errors, {
        NameOfTheProduct: input.nameOfTheProduct,
        TagLine: PENSION_TAG_LINE,
        UIN: input.UIN,
        SalesChannel: input.salesChannel,
        ApplicationNumber: input.proposalNumber || '',
        DateOfQuotation: dayText(today),
        NameOfTheProspect: input.NameOfTheProspect,
        ProspectDOB: input.ProspectDOB,
        ProspectAge: ageFromDob(input.ProspectDOB),
        ProspectGender: input.ProspectGender,
        NameOfTheLifeAssured: input.NameOfTheLifeAssured,
        LifeAssuredDOB: input.LifeAssuredDOB,
        LifeAssuredAge: age,
        LifeAssuredGender: input.gender,
        SpouseName: twoLives ? input.SpouseName : '',
        SpouseDOB: twoLives ? input.SpouseDOB : '',
        SpouseAge: twoLives ? String(spouseAge) : '',
        SpouseGender: twoLives ? input.SpouseGender : '',
        RelationshipOfSecondaryAnnuitant: twoLives ? input.NomineeRelation : '',
        PolicyOption: name,
        PolicyTerm: 'Whole life',
        PremiumPaymentTerm: 'Single',
        DefermentPeriod: String(deferment),
        AnnuityFrequency: input.PensionFrequency,
        FirstAnnuityDate: dayText(firstAnnuity),
        NPSFlag: yesNo(input.NPSFlag),
        LoyaltyBenefit: yesNo(input.LoyaltyBenefit),
        QROPS: yesNo(input.QROPS),
        GSTRate: round(taxRate(rates.gstRate) * 100, 2) + '%',
        AnnuityAmount: String(annuity),
        SumAssured: String(price),
        SumAssuredOnDeath: String(round(price * option.deathReturn)),
        InstalmentPremiumWithoutGST_BasePlan: String(price),
        InstalmentPremiumWithoutGST_Riders: '0',
        InstalmentPremiumWithoutGST_TotalInstallmentPremium: String(price),
        InstalmentPremiumWith1stYearGST_BasePlan: withTax,
        InstalmentPremiumWith1stYearGST_Riders: '0',
        InstalmentPremiumWith1stYearGST_TotalInstallmentPremium: withTax,
        InstalmentPremiumWithGST2ndYearOnWards_BasePlan: '0',
        InstalmentPremiumWithGST2ndYearOnWards_Riders: '0',
        InstalmentPremiumWithGST2ndYearOnWards_TotalInstallmentPremium: '0'
    });
}
