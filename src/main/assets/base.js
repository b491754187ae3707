/*
 * base.js: what every plan script shares. Loaded first into each plan's runtime (V8RuntimeInit),
 * before the plan's rate file and script.
 */

/** The input JSON string the presenter passes, as an object. */
function readInput(json) {
    return typeof json === 'string' ? JSON.parse(json) : json;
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

/** Goods and services tax on a premium: the first-year and later-year rates. */
var TAX_RATES = { firstYear: 0.045, laterYears: 0.0225 };

function tax(amount, firstYear) {
    return amount * (firstYear ? TAX_RATES.firstYear : TAX_RATES.laterYears);
}

/** The first-year or later-year tax rate as the PDF shows it, in percent: 4.5. */
function taxPercent(firstYear) {
    return round((firstYear ? TAX_RATES.firstYear : TAX_RATES.laterYears) * 100, 2);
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
