/*
 * LakshyaLifeLong.js: premium and benefit figures of the lifelong income plan (product code E26).
 * LakshyaPresenter calls LakshyaLifeLongEBIOutput with the input JSON (JsonBuilder.inputLakshya) and
 * maps the answer onto LakshyaOutputDO. Tables in LakshyaLifeLongRates.js; base.js is loaded first.
 * Scene 1 is the 8% illustration, scene 2 the 4% one.
 */

var LIFELONG_PRODUCT_NAME = 'Lifelong Income Plan';
var LIFELONG_TAG_LINE = 'A non-linked, participating plan with income for life';

function LakshyaLifeLongEBIOutput(json) {
    var input = readInput(json);
    var rates = LIFELONG_RATES;
    var errors = new ErrorList();
    var age = ageFromDob(input.LifeAssuredDOB);
    var ppt = num(input.ppt), term = num(input.term);
    var perYear = instalmentsPerYear(input.paymentFrequency);
    var instalment = num(input.modalPremium);
    var annual = instalment * perYear;
    var maxAge = rates.maxEntryAge[ppt];

    if (!(age >= rates.entryAge.min && age <= rates.entryAge.max)) {
        errors.add(1, 'Age at entry of the life assured must be between ' + rates.entryAge.min + ' and '
            + rates.entryAge.max + ' years.');
    } else if (!maxAge) {
        errors.add(2, 'The premium payment term must be ' + oneOf(Object.keys(rates.maxEntryAge)) + ' years.');
    } else if (age > maxAge) {
        errors.add(3, 'With a ' + ppt + ' year premium payment term the age at entry must be at most '
            + maxAge + ' years.');
    } else if (term !== rates.coverToAge - age) {
        errors.add(4, 'The policy term must run to age ' + rates.coverToAge + ': ' + (rates.coverToAge - age)
            + ' years at age ' + age + '.');
    }
    checkFrequency(errors, 5, input, perYear, rates);
    if (annual < rates.minAnnualPremium) {
        errors.add(6, 'The annualised premium must be at least Rs. ' + grouped(rates.minAnnualPremium) + '.');
    }
    checkMaxPremium(errors, 7, annual, rates);
    if (errors.any()) {
        return answer(errors);
    }

    var sumAssured = round(annual * rates.deathMultiples[ppt]);
    var additionYears = ppt + rates.defermentYears;
    var incomeYears = term - additionYears;
    var income = whole(sumAssured * rates.guaranteedIncome[ppt][bandIndex(rates.ageBands, age)]);
    var out = merged(lakshyaPremiumFields(instalment, annual, ppt), {
        SumAssuredDeath: String(sumAssured),
        SumAssuredMaturity: String(sumAssured),
        EstimAccRevYear: String(additionYears),
        IncomeStartDate: String(additionYears + 1)
    });
    for (var scene = 1; scene <= 2; scene++) {
        var r = rates.scenes[scene];
        var terminal = round(sumAssured * r.terminalBonus * incomeYears);
        out['EstimatedAccumulatedReversionaryBonus_Scene' + scene] = whole(sumAssured * r.addition * additionYears);
        out['GuaranteedAddition_Scene' + scene] = income;
        out['TotalGuaranteedCashBenefit_Scene' + scene] = whole(sumAssured * r.cashBonus);
        out['TerminalBonus_Scene' + scene] = String(terminal);
        out['TotalMaturityBenefit_Scene' + scene] = String(sumAssured + terminal);
    }

    return answer(errors, lakshyaFields(input, LIFELONG_PRODUCT_NAME, LIFELONG_TAG_LINE, age, term, ppt, instalment, out));
}
