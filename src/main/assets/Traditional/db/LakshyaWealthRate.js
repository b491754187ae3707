/*
 * LakshyaWealthRate.js: the assured wealth plan's tables (product code E25), read by LakshyaWealth.js.
 * Loaded after base.js. Premiums are annualised (instalment times instalments a year).
 */
var WEALTH_RATES = {
    entryAge: { min: 0, max: 55 },
    maturityAge: { min: 18, max: 70 },
    terms: [12, 15, 20, 25, 30],

    /**
     * Entry-age bands (ages up to maxAge): the longest policy term, and the premium payment terms
     * offered, each with its shortest policy term.
     */
    ageBands: [
        { maxAge: 40, maxTerm: 30, minTerm: { 5: 12, 7: 12, 10: 15, 12: 15 } },
        { maxAge: 45, maxTerm: 25, minTerm: { 5: 12, 7: 12, 10: 15, 12: 15 } },
        { maxAge: 50, maxTerm: 20, minTerm: { 5: 15, 7: 12, 10: 15, 12: 15 } },
        { maxAge: 55, maxTerm: 15, minTerm: { 7: 15, 10: 15 } }
    ],

    /** Least annualised premium by premium payment term: for a given policy term, else any. */
    minAnnualPremium: {
        5: { 12: 50000, any: 40000 },
        7: { any: 30000 },
        10: { 15: 24000, any: 12000 },
        12: { 15: 24000, any: 12000 }
    },
    maxAnnualPremium: 100000000,

    frequencies: [1, 2, 4, 12],

    /** Sum assured on death as a multiple of the annualised premium, by premium payment term. */
    deathMultiples: { 5: 10, 7: 10, 10: 10, 12: 12 },

    /** Sum assured on maturity per rupee of total premiums, by premium payment term and policy term. */
    maturityFactors: {
        5: { 12: 1.10, 15: 1.18, 20: 1.32, 25: 1.48, 30: 1.66 },
        7: { 12: 1.08, 15: 1.15, 20: 1.28, 25: 1.44, 30: 1.62 },
        10: { 15: 1.12, 20: 1.25, 25: 1.40, 30: 1.58 },
        12: { 15: 1.10, 20: 1.22, 25: 1.37, 30: 1.55 }
    },

    /** Guaranteed value benefits, as shares of the sum assured on maturity. */
    startEarly: [{ maxAge: 30, rate: 0.05 }, { maxAge: 40, rate: 0.03 }, { maxAge: 55, rate: 0 }],
    stayLonger: { 12: 0, 15: 0.02, 20: 0.05, 25: 0.08, 30: 0.12 },
    saveMore: [
        { from: 0, band: 'Below Rs. 50,000', rate: 0 },
        { from: 50000, band: 'Rs. 50,000 to Rs. 99,999', rate: 0.02 },
        { from: 100000, band: 'Rs. 100,000 and above', rate: 0.04 }
    ],
    /** For a female life assured. */
    sheBenefit: 0.02,

    /**
     * At the illustrated returns of 4% and 8% a year: the simple reversionary bonus a year (share
     * of the sum assured on maturity) and the terminal bonus (share of the accumulated bonus).
     */
    bonusRates: { 4: 0.012, 8: 0.032 },
    terminalBonusRates: { 4: 0.05, 8: 0.20 }
};
