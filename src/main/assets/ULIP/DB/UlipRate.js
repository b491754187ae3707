/*
 * UlipRate.js: the unit-linked plans' tables, read by Ulip.js (LTC) and Signature.js. Age bands are
 * [up to age, value] pairs; yearly rates are per 1000 unless named as a share.
 */
var ULIP_RATES = {
    returns: [0.04, 0.08],
    gst: 0.18,
    deathBenefitFloor: 1.05,
    femaleSetback: 3,
    // Yearly mortality charge per 1000 of sum at risk, at ages 0, 5, ... 100 (log-linear between).
    mortality: {
        fromAge: 0, step: 5,
        rates: [1.2, 0.45, 0.4, 0.55, 0.7, 0.75, 0.85, 1.1, 1.6, 2.5, 4, 6.3, 10, 15.5, 24.5, 38.5, 60, 93, 142, 215,
            320]
    },
    rider: { perThousand: 0.5, maxCover: 5000000, ages: [18, 55] },

    // Fund management charge (yearly share of the fund) and risk (1 low, 2 moderate, 3 high), by the
    // fund keys of the input's FundAllocations.
    funds: {
        'Multi Cap Growth': { fmc: 0.0135, risk: 3 },
        'Income': { fmc: 0.01, risk: 1 },
        'Opportunities': { fmc: 0.0135, risk: 3 },
        'Bluechip': { fmc: 0.0125, risk: 3 },
        'Maximiser': { fmc: 0.0135, risk: 3 },
        'Multi Cap Balanced': { fmc: 0.0125, risk: 2 },
        'Money Market': { fmc: 0.0075, risk: 1 },
        'Maximise India': { fmc: 0.0135, risk: 3 },
        'Active Asset Allocation Balanced': { fmc: 0.0125, risk: 2 },
        'Value Enhancer Fund': { fmc: 0.0135, risk: 3 },
        'Secure Opportunities Fund': { fmc: 0.011, risk: 1 },
        'Focus': { fmc: 0.0135, risk: 3 },
        'IndiaGrowth': { fmc: 0.0135, risk: 3 },
        'Dynamic': { fmc: 0.0125, risk: 2 }
    },
    // Life cycle strategy: each year the fund is rebalanced to this equity share by attained age.
    lifeCycle: {
        equity: 'Multi Cap Growth', debt: 'Income',
        equityShare: [[25, 80], [35, 75], [45, 65], [55, 55], [65, 45], [120, 35]]
    },
    // Risk level of a portfolio by its allocation-weighted risk: [up to, level].
    riskLevels: [[1.5, 'Low'], [2.3, 'Moderate'], [3, 'High']],

    ltc: {
        tagLine: 'A unit linked plan: the investment risk in the portfolio is borne by the policyholder',
        entryAge: { regular: [0, 65], single: [0, 75] },
        limitedPayingTerms: [[55, [5, 6, 7]], [65, [7]]],
        minTerm: 10,
        maturityMinAge: 18,
        maxTerm: [[41, 25], [44, 20], [46, 15], [75, 10]],
        single: { fullRangePremium: 100000, shortTerm: 10, minTerm: 5, maxTerm: 30, maxMaturityAge: 80 },
        premium: { regular: 30000, single: 50000, singleChild: 100000, childAge: 7, max: 100000000 },
        minMultiple: 7,
        maxMultiple: [[17, 15], [25, 30], [28, 25], [32, 20], [36, 15], [39, 12.5], [60, 10], [65, 7]],
        singleMultiples: [1.25, 10],
        // Latest term for the 10 times single-pay cover, by age (none above the last band).
        tenTimesMaxTerm: [[21, 99], [29, 20], [35, 10], [38, 5]],
        // Share of each premium taken as allocation charge, by policy year (the last repeats).
        allocation: { regular: [0.06, 0.04, 0.04, 0.04, 0.04, 0.02], single: [0.03, 0] },
        // Policy administration charge: a yearly share of the annualised (or single) premium, taken monthly.
        admin: { share: 0.036, singleShare: 0.006, monthlyCap: 500, years: 10 },
        // Wealth boosters at the end of these policy years, as a share of the fund.
        boosters: { 10: 0.0275, 15: 0.035, 20: 0.04, 25: 0.045 }
    },

    signature: {
        tagLine: 'A unit linked plan: the investment risk in the portfolio is borne by the policyholder',
        entryAge: { regular: [0, 65], single: [0, 70] },
        limitedPayingTerms: [[56, [5, 7, 10]], [58, [5, 7]], [65, [7]]],
        wholeLifePayingTerms: [7, 10, 15],
        wholeLifeAge: 99,
        minTerm: 10,
        maturityMinAge: 18,
        maxMaturityAge: 75,
        maxTerm: [[41, 30], [50, 25], [53, 20], [56, 15], [65, 10]],
        // From this age limited pay has a fixed term.
        limitedFixedTerm: { fromAge: 57, term: 10 },
        minGapPayingTerm: 5,
        single: { minTerm: 10, maxTerm: 30, maxMaturityAge: 80 },
        premium: { regular: 125000, single: 200000, max: 100000000 },
        // Limited 5 pay at these ages needs a larger premium.
        fivePayPremium: { ages: [57, 58], min: 500000 },
        minMultiple: 7,
        maxMultiple: [[17, 15], [36, 20], [41, 15], [46, 12.5], [60, 10], [65, 7]],
        // Whole life: up to `age`, the larger of `min` times and `perYear` x (`toAge` - age) times;
        // then the bands.
        wholeLifeMultiple: { age: 44, min: 10, perYear: 0.5, toAge: 70, bands: [[57, 10], [65, 7]] },
        singleMultiples: [1.25, 10],
        tenTimesMaxTerm: [[27, 99], [30, 25], [33, 20], [36, 15], [39, 10]],
        admin: { share: 0.0165, singleShare: 0.004, monthlyCap: 500, years: 99 },
        // Loyalty additions from this policy year on, each year, as a share of the fund.
        loyalty: { fromYear: 6, share: 0.0025 },
        // Systematic withdrawals: the first policy year allowed, the youngest age at a payout, the
        // largest share of the fund a year, and the payout dates of the month.
        withdrawal: { fromYear: 6, minAge: 18, maxPercent: 15, retireAfter: 10, dates: [1, 15], lookBackMonths: 24 }
    }
};
