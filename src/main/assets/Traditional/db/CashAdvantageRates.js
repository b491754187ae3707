/*
 * CashAdvantageRates.js: the participating cash benefit plan's tables, read by CashAdvantage.js.
 * Loaded after base.js. Amounts are annualised premiums (instalment times instalments a year).
 */
var CASH_ADVANTAGE_RATES = {
    entryAge: { min: 0, max: 60 },
    maturityAge: { min: 18, max: 80 },

    /** Premium payment terms offered; cash benefits are paid in the years after it. */
    ppts: {
        5: { minPremium: 30000 },
        7: { minPremium: 18000 },
        10: { minPremium: 12000 }
    },
    /** Policy term = premium payment term + this many years of cash benefits. */
    benefitYears: 10,
    maxAnnualPremium: 100000000,

    frequencies: [1, 2, 4, 12],

    /** Sum assured on death as a multiple of the annualised premium, with the entry ages allowed. */
    deathMultiples: {
        10: { minAge: 0, maxAge: 54 },
        7: { minAge: 45, maxAge: 60 }
    },

    /**
     * Sum assured on maturity per rupee of annualised premium, by premium payment term and
     * entry-age band (ages up to ageBands[i]).
     */
    ageBands: [17, 35, 50, 60],
    maturityMultiples: {
        5: [5.40, 5.30, 5.20, 5.00],
        7: [7.60, 7.50, 7.30, 7.00],
        10: [10.90, 10.70, 10.40, 10.00]
    },

    /**
     * Guaranteed cash benefit for each year after the premium payment term, as a share of the sum
     * assured on maturity.
     */
    cashBenefitRates: { 5: 0.055, 7: 0.060, 10: 0.065 },

    /** Guaranteed yearly interest on cash benefits left to accumulate until maturity. */
    accumulationRate: 0.03,

    /**
     * Simple reversionary bonus a year (share of the sum assured on maturity) and terminal bonus
     * (share of the accumulated bonus) at the illustrated investment returns of 4% and 8%.
     */
    bonus: {
        4: { reversionary: 0.010, terminal: 0.05 },
        8: { reversionary: 0.025, terminal: 0.20 }
    }
};
