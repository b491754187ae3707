/*
 * FuturePerfectRates.js: the participating endowment plan's tables, read by FuturePerfect.js.
 * Loaded after base.js. Amounts are annualised premiums (instalment times instalments a year).
 */
var FUTURE_PERFECT_RATES = {
    entryAge: { min: 0, max: 58 },
    minMaturityAge: 18,

    /** Premium payment terms offered, with their entry and maturity ages and least premium. */
    ppts: {
        5: { maxAge: 45, maxMaturityAge: 60, minPremium: 40000 },
        7: { maxAge: 58, maxMaturityAge: 70, minPremium: 18000 },
        10: { maxAge: 58, maxMaturityAge: 70, minPremium: 12000 },
        15: { maxAge: 58, maxMaturityAge: 70, minPremium: 9600 },
        20: { maxAge: 58, maxMaturityAge: 70, minPremium: 8400 }
    },
    /** The policy term runs this many more years than the premium payment term. */
    yearsAfterPpt: { min: 5, max: 10 },
    maxAnnualPremium: 100000000,

    frequencies: [1, 2, 4, 12],

    /**
     * Sum assured on death: a multiple of the annualised premium by entry-age band (ages up to
     * ageBands[i]), and at least this share of the premiums payable.
     */
    deathMultiple: { ageBands: [44, 58], multiples: [10, 7] },
    minDeathCoverOfPremiums: 1.05,

    /**
     * Sum assured on maturity per rupee of premiums payable, by entry-age band (rows, ages up to
     * ageBands[i]) and years the policy runs beyond the premium payment term (columns, 5 to 10).
     */
    ageBands: [17, 35, 50, 58],
    maturityFactors: [
        [1.10, 1.14, 1.18, 1.22, 1.27, 1.32],
        [1.08, 1.12, 1.16, 1.20, 1.25, 1.30],
        [1.05, 1.09, 1.13, 1.17, 1.21, 1.25],
        [1.02, 1.05, 1.09, 1.12, 1.16, 1.20]
    ],

    /** Guaranteed addition for each premium-paying year, as a share of the annualised premium. */
    additionRates: { 5: 0.040, 7: 0.045, 10: 0.050, 15: 0.055, 20: 0.060 },

    /**
     * Compound reversionary bonus a year (share of the sum assured on maturity and the bonus
     * already added) and terminal bonus (share of the accumulated bonus) at the illustrated
     * investment returns of 4% and 8%.
     */
    bonus: {
        4: { reversionary: 0.011, terminal: 0.08 },
        8: { reversionary: 0.030, terminal: 0.30 }
    }
};
