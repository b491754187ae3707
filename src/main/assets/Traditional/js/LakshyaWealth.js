/*
 * LakshyaWealth.js: premium and benefit figures of the assured wealth plan (product code E25).
 * LakshyaPresenter calls LakshyaWealthEBIOutput with the input JSON (JsonBuilder.inputLakshya) and
 * maps the answer onto LakshyaOutputDO. Tables in LakshyaWealthRate.js; base.js is loaded first.
 */

var WEALTH_PRODUCT_NAME = 'Assured Wealth Plan';
var WEALTH_TAG_LINE = 'A non-linked, participating savings plan with guaranteed value benefits';

function LakshyaWealthEBIOutput(json) {
    var input = readInput(json);
    var rates = WEALTH_RATES;
    var errors = new ErrorList();
    var age = ageFromDob(input.LifeAssuredDOB);
    var ppt = num(input.ppt), term = num(input.term);
    var perYear = instalmentsPerYear(input.paymentFrequency);
    var instalment = num(input.modalPremium);
    var annual = instalment * perYear;
    var band = rowForAge(rates.ageBands, age);
    var minTerm = band.minTerm[ppt];
    var minPremiums = rates.minAnnualPremium[ppt];

    if (!(age >= rates.entryAge.min && age <= rates.entryAge.max)) {
        errors.add(1, 'Age at entry of the life assured must be between ' + rates.entryAge.min + ' and '
            + rates.entryAge.max + ' years.');
    } else if (!minTerm) {
        errors.add(2, 'At age ' + age + ' the premium payment term must be '
            + oneOf(Object.keys(band.minTerm)) + ' years.');
    } else if (rates.terms.indexOf(term) < 0 || term < minTerm || term > band.maxTerm) {
        errors.add(3, 'At age ' + age + ' with a ' + ppt + ' year premium payment term the policy term must be '
            + oneOf(rates.terms.filter(function (t) { return t >= minTerm && t <= band.maxTerm; })) + ' years.');
    } else if (age + term < rates.maturityAge.min || age + term > rates.maturityAge.max) {
        errors.add(4, 'Age at maturity must be between ' + rates.maturityAge.min + ' and '
            + rates.maturityAge.max + ' years.');
    }
    checkFrequency(errors, 5, input, perYear, rates);
    if (minPremiums) {
        var minPremium = minPremiums[term] || minPremiums.any;
        if (annual < minPremium) {
            errors.add(6, 'With a ' + ppt + ' year premium payment term and a ' + term
                + ' year policy term the annualised premium must be at least Rs. ' + grouped(minPremium) + '.');
        }
    }
    checkMaxPremium(errors, 7, annual, rates);
    if (errors.any()) {
        return answer(errors);
    }

    var maturitySumAssured = round(annual * ppt * rates.maturityFactors[ppt][term]);
    var saveMore = rates.saveMore.filter(function (row) { return annual >= row.from; }).pop();
    var startEarly = round(maturitySumAssured * rowForAge(rates.startEarly, age).rate);
    var stayLonger = round(maturitySumAssured * rates.stayLonger[term]);
    var saveMoreBenefit = round(maturitySumAssured * saveMore.rate);
    var sheBenefit = /^f/i.test(input.gender) ? round(maturitySumAssured * rates.sheBenefit) : 0;
    var guaranteed = maturitySumAssured + startEarly + stayLonger + saveMoreBenefit + sheBenefit;
    var bonus4 = round(maturitySumAssured * rates.bonusRates[4] * term);
    var bonus8 = round(maturitySumAssured * rates.bonusRates[8] * term);
    var terminal4 = round(bonus4 * rates.terminalBonusRates[4]);
    var terminal8 = round(bonus8 * rates.terminalBonusRates[8]);
    var bsOutput = merged(lakshyaPremiumFields(instalment, annual, ppt), {
        PremiumBand: saveMore.band,
        SumAssuredDeath: whole(annual * rates.deathMultiples[ppt]),
        SumAssuredMaturity: String(maturitySumAssured),
        GVBStartEarly: String(startEarly),
        GVBStayLonger: String(stayLonger),
        GVBSaveMore: String(saveMoreBenefit),
        GVBSHEBenefit: String(sheBenefit),
        GuaranteedMaturityBenefit: String(guaranteed),
        AccumulatedReversionaryBonus4: String(bonus4),
        AccumulatedReversionaryBonus8: String(bonus8),
        TerminalBonus4: String(terminal4),
        TerminalBonus8: String(terminal8),
        TotalMaturityBenefit4: String(guaranteed + bonus4 + terminal4),
        TotalMaturityBenefit8: String(guaranteed + bonus8 + terminal8)
    });

    return answer(errors, lakshyaFields(input, WEALTH_PRODUCT_NAME, WEALTH_TAG_LINE, age, term, ppt, instalment,
        bsOutput));
}
