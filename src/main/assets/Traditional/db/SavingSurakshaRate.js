/*
 * SavingSurakshaRate.js: the participating endowment plan's tables, read by SavingSuraksha.js.
 * Loaded after base.js. Amounts are annualised premiums (instalment times instalments a year).
 */
var SAVING_SURAKSHA_RATES = {
    entryAge: { min: 0, max: 60 },
    maturityAge: { min: 18, max: 70 },
    term: { min: 10, max: 30 },

    /** Regular pay (premiums for the whole term), and each limited premium payment term. */
    regularPay: { maxAge: 60, minPremium: 12000 },
    limitedPay: {
        5: { maxAge: 60, minPremium: 30000 },
        7: { maxAge: 58, minPremium: 18000 },
        10: { maxAge: 55, minPremium: 12000 },
        12: { maxAge: 53, minPremium: 12000 }
    },
    /** A limited premium payment term ends at least this many years before the policy term. */
    minYearsAfterPpt: 5,
    maxAnnualPremium: 100000000,

    frequencies: [1, 2, 4, 12],

    /** Sum assured on death as a multiple of the annualised premium, with the entry ages allowed. */
    deathMultiples: {
        10: { minAge: 0, maxAge: 54 },
        7: { minAge: 45, maxAge: 60 }
    },

    /**
     * Sum assured on maturity per rupee of premiums payable, by entry-age band (rows, ages up to
     * ageBands[i]) and policy-term band (columns, terms up to termBands[j]); plus deferralRate for
     * each year the policy runs beyond the premium payment term.
     */
    ageBands: [17, 35, 50, 60],
    termBands: [14, 20, 30],
    maturityFactors: [
        [1.06, 1.10, 1.16],
        [1.05, 1.09, 1.14],
        [1.03, 1.06, 1.10],
        [1.00, 1.03, 1.06]
    ],
    deferralRate: 0.03,

    /** Guaranteed addition for each premium-paying year, as a share of the sum assured on maturity. */
    additionRate: 0.01,

    /**
     * Simple reversionary bonus a year and terminal bonus (share of the accumulated bonus) at the
     * illustrated investment returns of 4% and 8%.
     */
    bonus: {
        4: { reversionary: 0.012, terminal: 0.10 },
        8: { reversionary: 0.032, terminal: 0.35 }
    }
};
