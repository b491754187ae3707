/*
 * base.js: what every plan script shares. Loaded first into each plan's runtime (V8RuntimeInit),
 * before the plan's rate file and script.
 */

/** The input JSON string the presenter passes, as an object; its isKeralaCess answer sets taxFactor. */
function readInput(json) {
    var input = typeof json === 'string' ? JSON.parse(json) : json;
    taxFactor = /^y/i.test(input.isKeralaCess) ? KERALA_CESS_FACTOR : 1;
    return input;
}

/** A number from an input field that may be a string, empty or missing; def (or 0) when it is not one. */
function num(value, def) {
    var n = parseFloat(value);
    return isNaN(n) ? (def === undefined ? 0 : def) : n;
}

/** Rounds to the given number of decimal places (0 when left out). */
function round(value, places) {
    var f = Math.pow(10, places || 0);
    return Math.round(value * f) / f;
}

/**
 * Premium frequency as the screens send it (BaseActivity.getFrequency: 1 yearly, 2 half-yearly,
 * 4 quarterly, 12 monthly; or a word) to the number of instalments a year.
 */
function instalmentsPerYear(frequency) {
    var f = String(frequency).toLowerCase();
    if (f === '2' || f.indexOf('half') === 0) return 2;
    if (f === '4' || f.indexOf('quarter') === 0) return 4;
    if (f === '12' || f.indexOf('month') === 0) return 12;
    return 1;
}

/** Factors that turn an annual premium into one instalment, by instalments a year. */
var MODAL_FACTORS = { 1: 1, 2: 0.51, 4: 0.26, 12: 0.0875 };

/** One instalment of an annual premium at the given frequency. */
function modalPremium(annualPremium, frequency) {
    return annualPremium * MODAL_FACTORS[instalmentsPerYear(frequency)];
}

/** A resident of Kerala pays the flood cess on top of GST: 1 % of the value on which GST is 18 %. */
var KERALA_CESS_FACTOR = 19 / 18;

/** The tax charged as a multiple of GST alone, for the input last read. */
var taxFactor = 1;

/** A GST rate with the cess the input's person pays. */
function taxRate(gstRate) {
    return gstRate * taxFactor;
}

/** Goods and services tax on a premium: the first-year and later-year rates. */
var TAX_RATES = { firstYear: 0.045, laterYears: 0.0225 };

function tax(amount, firstYear) {
    return amount * taxRate(firstYear ? TAX_RATES.firstYear : TAX_RATES.laterYears);
}

/** The first-year or later-year tax rate as the PDF shows it, in percent: 4.5 (4.75 with the cess). */
function taxPercent(firstYear) {
    return round(taxRate(firstYear ? TAX_RATES.firstYear : TAX_RATES.laterYears) * 100, 3);
}

/** Whole years from a date of birth (MM/dd/yyyy, as the screens send it) to today; NaN where a part is no number. */
function ageFromDob(dob) {
    var parts = String(dob).split('/');
    var month = parseInt(parts[0], 10) - 1, day = parseInt(parts[1], 10), year = parseInt(parts[2], 10);
    var today = new Date();
    var age = today.getFullYear() - year;
    if (today.getMonth() < month || (today.getMonth() === month && today.getDate() < day)) {
        age--;
    }
    return age;
}

/** The same through Date (02/30 is March 2nd, a two-digit year 19xx), or fallback where that is no date. */
function ageFromDobOr(dob, fallback) {
    var p = String(dob || '').split('/'), born = new Date(+p[2], +p[0] - 1, +p[1]), today = new Date();
    if (p.length !== 3 || isNaN(born.getTime())) return fallback;
    var age = today.getFullYear() - born.getFullYear();
    if (today.getMonth() < born.getMonth()
            || (today.getMonth() === born.getMonth() && today.getDate() < born.getDate())) age--;
    return age;
}

/** Index of the first band whose upper bound is at least value (the last band past them all). */
function bandIndex(bands, value) {
    var i = 0;
    while (i < bands.length - 1 && value > bands[i]) {
        i++;
    }
    return i;
}

/** The first row whose maxAge is at least age (the last row beyond them all). */
function rowForAge(rows, age) {
    var i = 0;
    while (i < rows.length - 1 && age > rows[i].maxAge) {
        i++;
    }
    return rows[i];
}

/** The value of the first [up to age, value] band the age falls in (undefined above the last). */
function band(bands, age) {
    for (var i = 0; i < bands.length; i++) {
        if (age <= bands[i][0]) return bands[i][1];
    }
}

/** The yearly rate (per rupee) at an age, from a table of knots, log-linear between them. */
function rateAt(table, age) {
    var pos = Math.max(0, (age - table.fromAge) / table.step);
    var i = Math.min(Math.floor(pos), table.rates.length - 2), lo = table.rates[i], hi = table.rates[i + 1];
    return lo * Math.pow(hi / lo, Math.min(pos - i, 1)) / 1000;
}

/** [5, 7, 10] -> "5, 7 or 10", for messages. */
function oneOf(list) {
    return list.length > 1 ? list.slice(0, -1).join(', ') + ' or ' + list[list.length - 1] : String(list[0]);
}

/** 40000 -> "40,000", for messages. */
function grouped(amount) {
    return String(amount).replace(/\B(?=(\d{3})+(?!\d))/g, ',');
}

/** An amount as the screen and PDF show it: "Rs. 12,34,567". */
function rupees(amount) {
    var s = String(Math.round(amount)), last = s.slice(-3), rest = s.slice(0, -3);
    return 'Rs. ' + (rest ? rest.replace(/\B(?=(\d{2})+(?!\d))/g, ',') + ',' : '') + last;
}

/** An amount in whole rupees, as text. */
function whole(amount) {
    return String(round(amount));
}

function years(n) {
    return n + (n === 1 ? ' year' : ' years');
}

/** The errors list, in the shape com.elleria.calc.common.Error maps. */
function ErrorList() {
    this.list = [];
}

ErrorList.prototype.add = function (code, message) {
    this.list.push({ ErrorCode: String(code), ErrorMessage: message });
};

ErrorList.prototype.any = function () {
    return this.list.length > 0;
};

/** The script's answer: the errors alone when any rule failed, else the result with an empty list. */
function answer(errors, result) {
    if (errors.any()) {
        return JSON.stringify({ Errors: errors.list });
    }
    result.Errors = [];
    return JSON.stringify(result);
}

/** The unit-linked plans' chosen funds (ULIP_RATES): total allocation, weighted management charge and risk, names. */
function fundMix(allocations) {
    var given = (allocations && allocations[0]) || {}, mix = { total: 0, fmc: 0, risk: 0, names: [] };
    for (var name in ULIP_RATES.funds) {
        var share = num(given[name]), fund = ULIP_RATES.funds[name];
        if (share > 0) {
            mix.total += share;
            mix.fmc += share * fund.fmc / 100;
            mix.risk += share * fund.risk / 100;
            mix.names.push(name + ' - ' + share + '%');
        }
    }
    return mix;
}

/** Yearly management charge at an age under the life cycle strategy's equity / debt split (ULIP_RATES). */
function lifeCycleFmc(age) {
    var L = ULIP_RATES.lifeCycle, equity = band(L.equityShare, age) / 100;
    return equity * ULIP_RATES.funds[L.equity].fmc + (1 - equity) * ULIP_RATES.funds[L.debt].fmc;
}

/** The yearly return that turns the premiums paid (monthly flows, negative) into the fund at the end. */
function netYield(flows, fund) {
    var lo = -0.5, hi = 0.5, y = 0;
    for (var k = 0; k < 50; k++) {
        y = (lo + hi) / 2;
        var d = Math.pow(1 + y, -1 / 12), f = 1, pv = 0;
        for (var m = 0; m < flows.length; m++, f *= d) pv += flows[m] * f;
        if (pv + fund * f > 0) lo = y; else hi = y;
    }
    return (y * 100).toFixed(2) + '%';
}

/** The keys of each object in turn, in one new object (the output JSON keeps their order). */
function merged() {
    var out = {};
    for (var i = 0; i < arguments.length; i++) {
        for (var key in arguments[i]) out[key] = arguments[i][key];
    }
    return out;
}

/** Rule: the life assured's age at entry within rates.entryAge. */
function checkEntryAge(errors, code, age, rates) {
    if (!(age >= rates.entryAge.min && age <= rates.entryAge.max)) {
        errors.add(code, 'Age at entry of the life assured must be between ' + rates.entryAge.min + ' and '
            + rates.entryAge.max + ' years.');
    }
}

/** Rule: a premium frequency the plan offers (rates.frequencies, in instalments a year). */
function checkFrequency(errors, code, input, perYear, rates) {
    if (!input.paymentFrequency || rates.frequencies.indexOf(perYear) < 0) {
        errors.add(code, 'Please choose a premium payment frequency.');
    }
}

/** Rule: the annualised premium at least the premium payment term's pptRates.minPremium (none without pptRates). */
function checkPptPremium(errors, code, ppt, annual, pptRates) {
    if (pptRates && annual < pptRates.minPremium) {
        errors.add(code, 'The annualised premium for a ' + ppt + ' year premium payment term must be at least'
            + ' Rs. ' + grouped(pptRates.minPremium) + '.');
    }
}

/** Rule: the annualised premium at most rates.maxAnnualPremium. */
function checkMaxPremium(errors, code, annual, rates) {
    if (annual > rates.maxAnnualPremium) {
        errors.add(code, 'The annualised premium must not exceed Rs. ' + grouped(rates.maxAnnualPremium) + '.');
    }
}

/** Rules code and code + 1: a death cover multiple of rates.deathMultiples, at an age it allows. */
function checkDeathMultiple(errors, code, multiple, age, rates) {
    var multipleAges = rates.deathMultiples[multiple];
    if (!multipleAges) {
        errors.add(code, 'Sum assured on death must be ' + oneOf(Object.keys(rates.deathMultiples))
            + ' times the annualised premium.');
    } else if (age < multipleAges.minAge || age > multipleAges.maxAge) {
        errors.add(code + 1, 'A sum assured of ' + multiple + ' times the annualised premium is available from age '
            + multipleAges.minAge + ' to ' + multipleAges.maxAge + '.');
    }
}

/** The traditional plans' product, prospect and life assured fields (the prospect's age falls back to age). */
function personFields(input, age, tagLine) {
    var prospectAge = ageFromDob(input.ProspectDOB);
    return {
        NameOfTheProduct: input.nameOfTheProduct,
        TagLine: tagLine,
        UniqueIdentificationNo: input.UIN,
        SalesChannel: input.salesChannel,
        NameOfTheProspect: input.NameOfTheProspect,
        ProspectAge: String(isNaN(prospectAge) ? age : prospectAge),
        ProspectGender: input.ProspectGender,
        NameOfTheLifeAssured: input.NameOfTheLifeAssured,
        LifeAssuredAge: String(age),
        LifeAssuredGender: input.gender
    };
}

/** The tax rates and the instalment without tax, with first-year tax and with later-year tax (no riders). */
function instalmentPremiumFields(instalment) {
    var firstYear = instalment + tax(instalment, true);
    var laterYears = instalment + tax(instalment, false);
    return {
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
        InstalmentPremiumWithGSTAndCesses_TotalInstalmentPremium: whole(laterYears)
    };
}

/** One illustrated return's maturity figures: the guaranteed sum and additions, then the bonuses. */
function addMaturityFields(result, rate, maturity, additions, accumulated, terminal) {
    result['GuaranteedMaturityBenefit' + rate] = whole(maturity);
    result['GuaranteedAdditions' + rate] = whole(additions);
    result['TotalGuaranteedMaturityBenefit' + rate] = whole(maturity + additions);
    result['EstimatedAccumulatedReversionaryBonus' + rate] = whole(accumulated);
    result['EstimatedTerminalBonus' + rate] = whole(terminal);
    result['EstimatedTotalMaturityAmount' + rate] = whole(maturity + additions + accumulated + terminal);
}

/** The two lifelong/wealth plans' answer: product, prospect, life assured and premium fields, then BSOutput. */
function lakshyaFields(input, productName, tagLine, age, term, ppt, instalment, bsOutput) {
    return {
        ProductName: productName,
        TagLine: tagLine,
        LakshyaWealthUIN: input.UIN,
        SalesChannel: input.salesChannel,
        NameOfProspect: input.ProposalName,
        ProspectAge: String(ageFromDob(input.ProspectDOB)),
        ProspectGender: input.ProspectGender,
        NameOfLifeAssured: input.NameOfTheLifeAssured,
        Age: String(age),
        Gender: input.gender,
        PolicyTerm: String(term),
        PremiumPaymentTerm: String(ppt),
        PaymentFrequency: input.paymentFrequency,
        ModalPremium: whole(instalment),
        InstallmentPremium: whole(instalment),
        GSTRateYear1: taxPercent(true),
        GSTRateYear2: taxPercent(false),
        BSOutput: bsOutput
    };
}

/** BSOutput's tax and premium fields: the instalment's first-year and later tax, with it, and premiums payable. */
function lakshyaPremiumFields(instalment, annual, ppt) {
    var firstYearTax = round(tax(instalment, true)), laterTax = round(tax(instalment, false));
    return {
        ServiceTaxYear1: String(firstYearTax),
        ServiceTaxYear2: String(laterTax),
        PremiumTaxYear1: whole(instalment + firstYearTax),
        PremiumTaxYear2: whole(instalment + laterTax),
        PremiumNGSV: whole(annual * ppt)
    };
}

/** Unit-linked rules prefix01 and prefix02: entry age within P.entryAge, and a frequency the option allows. */
function checkUlipEntry(errors, prefix, P, age, single, option, frequency) {
    var ages = P.entryAge[single ? 'single' : 'regular'];
    if (age < ages[0] || age > ages[1]) {
        errors.add(prefix + '01', 'Age at entry should be between ' + ages[0] + ' and ' + ages[1] + ' years for ' + option);
    }
    if (single ? !/^(sp|single)/i.test(frequency) : !/^(1|2|3|4|12|year|annual|half|quarter|month)/i.test(frequency)) {
        errors.add(prefix + '02', single ? 'Single Pay premium is paid once'
                : 'Premium frequency should be Yearly, Half Yearly, Quarterly or Monthly');
    }
}

/** Unit-linked rules prefix07 and prefix08: a single premium's sum assured, one of P.singleMultiples times it. */
function checkSingleCover(errors, prefix, P, sa, premium, term, age) {
    var tenTimes = sa === P.singleMultiples[1] * premium;
    if (!tenTimes && sa !== Math.ceil(P.singleMultiples[0] * premium)) {
        errors.add(prefix + '07', 'Sum assured should be ' + P.singleMultiples.join(' or ')
                + ' times the single premium');
    } else if (tenTimes && !(term <= band(P.tenTimesMaxTerm, age))) {
        errors.add(prefix + '08', 'Sum assured of ' + P.singleMultiples[1]
                + ' times the premium is not available for this age and term');
    }
}

/** A projection's row for a policy year: the premium that year, the fund and the death benefit. */
function projectionRow(plan, year, fund, cover, paid) {
    return {
        PolicyYear: String(year),
        AnnualisedPremium: String(year <= plan.ppt ? plan.premium : 0),
        FundAtEnd: String(Math.round(fund)),
        DeathBenefit: String(Math.round(Math.max(cover, fund, ULIP_RATES.deathBenefitFloor * paid)))
    };
}

/** The unit-linked answer's projection fields: both returns' rows, the yields, the funds and their risk. */
function projectionFields(input, funds, low, high) {
    var R = ULIP_RATES, risk = funds.risk;
    return {
        FV4per: low.rows.map(function (row) {
            return { PolicyYear: row.PolicyYear, FundAtEnd: row.FundAtEnd, DeathBenefit: row.DeathBenefit };
        }),
        FV8per: high.rows,
        GrossYield4Per: (R.returns[0] * 100).toFixed(2) + '%',
        GrossYield8Per: (R.returns[1] * 100).toFixed(2) + '%',
        NetYield: netYield(high.flows, high.fund),
        FundsOptedFor: funds.names.join(','),
        RiskLevel: R.riskLevels.filter(function (level) { return risk <= level[0]; })[0][1],
        PortfolioStrategy: input.portfolioStrategy || ''
    };
}

/** The unit-linked answer's policy, rider, person and product fields. */
function ulipPolicyFields(input, plan, age, option, frequency, rider, tagLine) {
    return {
        SumAssured: rupees(plan.sa),
        AmountOfInstalmentPremium: rupees(plan.instalment),
        ApplicableTaxRate: round(taxRate(ULIP_RATES.gst) * 100, 3) + '%',
        PolicyTerm: years(plan.term),
        PremiumPaymentTerm: years(plan.ppt),
        PremiumPaymentOption: option,
        PremiumPaymentMode: plan.single ? 'Single' : frequency,
        RiderName: rider ? input.riderName || '' : '',
        RiderSumAssured: rider ? rupees(plan.riderCover) : '',
        NameOfTheLifeAssured: input.NameOfTheLifeAssured || input.Name || '',
        LifeAssuredAge: String(age),
        LifeAssuredGender: input.gender || '',
        NameOfTheProspect: input.NameOfTheProspect || '',
        ProspectAge: String(ageFromDobOr(input.ProspectDOB, age)),
        ProspectGender: input.ProspectGender || '',
        NameOfTheProduct: input.nameOfTheProduct || '',
        TagLine: tagLine,
        UniqueIdentificationNo: input.UIN || '',
        ProposalNumber: input.proposalNumber || '',
        SalesChannel: input.salesChannel || ''
    };
}
