/*
 * IPSRates.js: the term plan's tables, read by IPS.js. Yearly rates are per 1000 of cover, given at
 * knots every `step` years of age from `fromAge` (IPS.js interpolates between them).
 */
var IPS_RATES = {
    entryAge: [18, 65],
    limitedPayMaxAge: 60,
    minTerm: { regular: 5, single: 5, limited: 10, wholeLife: 10 },
    maxMaturityAge: { regular: 85, single: 75, limited: 85, wholeLife: 99 },
    singlePayMaxTerm: 20,
    minPayingTerm: 5,
    minGapPayingTerm: 5,
    sumAssured: [5000000, 1000000000],

    interest: 0.06,
    loading: 1.3,
    waiverLoading: 0.03,
    femaleSetback: 3,
    smokerLoading: { death: 1.75, criticalIllness: 1.4 },
    // Rate discount by sum assured: [from, discount].
    sumAssuredDiscount: [[5000000, 0], [10000000, 0.1], [20000000, 0.15], [50000000, 0.2]],
    // Staff (discountOption "With Discount") get this much more off the same rate.
    staffDiscount: 0.05,

    death: {
        fromAge: 15, step: 5,
        rates: [0.4, 0.4, 0.42, 0.48, 0.65, 0.95, 1.5, 2.4, 3.8, 6, 9.5, 15, 24, 38, 60, 95, 150, 230]
    },
    accidentalDeath: { perThousand: 0.5, minCover: 100000, maxCover: 20000000, coverEndAge: 80 },
    criticalIllness: {
        fromAge: 15, step: 5,
        rates: [0.3, 0.35, 0.45, 0.65, 1, 1.6, 2.6, 4, 6, 8.5, 11.5, 15, 19],
        minCover: 100000, maxCover: 10000000, coverEndAge: 75, maxCoverYears: 30, mandatoryWithPayingTerm: 7
    },

    // Death benefit paid as income: 120 monthly instalments, rising yearly by `increase` when increasing.
    income: { months: 120, increase: 0.1 },

    gst: 0.18,
    taxBenefit: { rate: 0.312, limit80C: 150000, limit80D: 25000 },
    benefitOptions: { all: 'All in One', accidental: 'Life Plus', illness: 'Life & Health', none: 'Life' },
    waiverOfPremium: 'All future premiums payable in the policy'
};
