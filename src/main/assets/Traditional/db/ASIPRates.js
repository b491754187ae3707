/*
 * ASIPRates.js: the assured savings plan's tables, read by ASIP.js. Loaded after base.js.
 * Amounts are annualised premiums (instalment times instalments a year).
 */
var ASIP_RATES = {
    entryAge: { min: 3, max: 60 },
    maturityAge: { min: 18, max: 70 },

    /** Premium payment term -> the policy terms offered with it. */
    terms: { 5: [10, 15], 7: [15] },

    /** Least annualised premium by policy term, and the most for any term. */
    minAnnualPremium: { 10: 40000, 15: 50000 },
    maxAnnualPremium: 100000000,

    frequencies: [1, 2, 4, 12],

    /** Sum assured on death as a multiple of the annualised premium. */
    deathMultiples: [10],

    /**
     * Guaranteed maturity benefit per rupee of annualised premium, by "ppt-term" and entry-age
     * band (ages up to ageBands[i]).
     */
    ageBands: [17, 35, 50, 60],
    maturityFactors: {
        '5-10': [5.90, 5.85, 5.78, 5.70],
        '5-15': [6.60, 6.55, 6.45, 6.35],
        '7-15': [8.70, 8.62, 8.50, 8.38]
    },

    /** Guaranteed addition at each policy year's end, as a share of the premiums paid so far. */
    additionRates: { '5-10': 0.040, '5-15': 0.050, '7-15': 0.055 }
};
