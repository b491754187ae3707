/*
 * LakshyaLifeLongRates.js: the lifelong income plan's tables (product code E26), read by
 * LakshyaLifeLong.js. Loaded after base.js. Premiums are annualised (instalment times instalments a
 * year); benefit rates are shares of the sum assured.
 */
var LIFELONG_RATES = {
    entryAge: { min: 0, max: 55 },
    /** Cover runs to this age, so the policy term is this age less the age at entry. */
    coverToAge: 99,

    /** Premium payment terms offered, each with the oldest age at entry. */
    maxEntryAge: { 10: 55, 12: 53, 15: 50 },

    minAnnualPremium: 30000,
    maxAnnualPremium: 100000000,

    frequencies: [1, 2, 4, 12],

    /** Sum assured (on death and on maturity) as a multiple of the annualised premium. */
    deathMultiples: { 10: 10, 12: 12, 15: 15 },

    /** Years from the end of premium payment to the payout of the regular additions; income starts a year later. */
    defermentYears: 5,

    /** Guaranteed income a year, by premium payment term and entry-age band (ages up to ageBands[i]). */
    ageBands: [30, 45, 55],
    guaranteedIncome: {
        10: [0.056, 0.054, 0.051],
        12: [0.060, 0.058, 0.055],
        15: [0.066, 0.064, 0.061]
    },

    /**
     * At the illustrated returns, scene 1 at 8% and scene 2 at 4% a year: simple regular additions
     * for each year up to their payout, cash bonus for each year of income, and terminal bonus for
     * each year of income, paid at maturity.
     */
    scenes: {
        1: { addition: 0.030, cashBonus: 0.042, terminalBonus: 0.020 },
        2: { addition: 0.008, cashBonus: 0.010, terminalBonus: 0.004 }
    }
};
