/*
 * GuaranteedIncomeForTommorowRates.js: the guaranteed income plan's tables, read by
 * GuaranteedIncomeForTommorow.js. Loaded after base.js. Product code E28 is paid by regular
 * premiums, E29 by one single premium (premium payment term 1). Premiums are annualised
 * (instalment times instalments a year).
 */
var GIFT_RATES = {
    entryAge: { min: 0, max: 60 },
    maturityAge: { min: 18, max: 75 },

    /**
     * Plan options as the screen names them: the youngest age at entry, the policy terms offered
     * with each premium payment term (1: single premium), the years from the end of the policy
     * term to the first income, the income periods offered (samePpt: as long as the premium
     * payment term) and the early income a year as a share of the annualised premium.
     */
    options: {
        'lump sum': { minAge: 0, terms: { 1: [5, 10, 15], 5: [10, 12], 6: [12], 7: [12, 15], 10: [15, 20] } },
        'income': { minAge: 7, terms: { 5: [6], 7: [8], 10: [11] }, incomeDelay: 1, incomePeriod: { min: 5, max: 30 } },
        'early income': {
            minAge: 7, terms: { 7: [8], 10: [11] }, incomeDelay: 0, incomePeriod: { samePpt: true }, earlyIncome: 0.10
        }
    },

    minAnnualPremium: { regular: 30000, single: 50000 },
    maxAnnualPremium: 100000000,
    /** Least target of the premium calculation: a year's guaranteed income, or the maturity sum. */
    minIncome: 60000,
    minMaturity: 250000,

    frequencies: [1, 2, 4, 12],

    /**
     * Sum assured on death as a multiple of the annualised premium: regular premiums, and a single
     * premium by age at entry (ages up to maxAge).
     */
    deathMultiples: {
        regular: [10],
        single: [{ maxAge: 45, multiples: [10, 1.25] }, { maxAge: 60, multiples: [1.25] }]
    },

    /** Guaranteed yearly return on the premiums, by entry-age band (ages up to ageBands[i]). */
    ageBands: [17, 35, 50, 60],
    yields: [0.058, 0.057, 0.054, 0.050],

    /** A year's income at each income frequency (payouts a year), against yearly payouts. */
    incomeFrequencyFactors: { 1: 1, 2: 0.985, 4: 0.977, 12: 0.97 },

    /** One-year rider cover: ages at entry, and its premium per 1,000 of rider sum assured by age band. */
    rider: { minAge: 18, maxAge: 60, ratesPerThousand: [0, 1.2, 2.5, 4.8] }
};
