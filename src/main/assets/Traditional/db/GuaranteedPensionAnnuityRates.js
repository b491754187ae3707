/*
 * GuaranteedPensionAnnuityRates.js: the guaranteed pension plan's tables, read by
 * GuaranteedPensionAnnuity.js. Loaded after base.js. Product code I13 is an immediate annuity,
 * I14 a deferred one; both are bought with a single purchase price.
 */
var PENSION_RATES = {
    minEntryAge: 30,
    secondLifeAge: { min: 30, max: 99 },
    /** Least annuity a year when the purchase price is worked out from it. */
    minAnnuity: 12000,
    deferment: { min: 1, max: 10 },
    /** Goods and services tax on the purchase price. */
    gstRate: 0.018,

    /** Annuity a year per rupee of purchase price at these ages (straight lines between them). */
    rateAges: [30, 40, 50, 60, 70, 80, 90, 100],
    rates: {
        life:        [0.0580, 0.0620, 0.0680, 0.0780, 0.0930, 0.1180, 0.1550, 0.2000],
        returnPrice: [0.0520, 0.0540, 0.0570, 0.0610, 0.0660, 0.0710, 0.0760, 0.0800],
        certain5:    [0.0578, 0.0617, 0.0675, 0.0770, 0.0910, 0.1130, 0.1440, 0.1800],
        certain20:   [0.0565, 0.0595, 0.0635, 0.0690, 0.0750, 0.0800, 0.0830, 0.0850],
        rising3:     [0.0400, 0.0435, 0.0485, 0.0565, 0.0690, 0.0890, 0.1190, 0.1550],
        rising5:     [0.0290, 0.0320, 0.0365, 0.0440, 0.0560, 0.0750, 0.1030, 0.1380],
        joint:       [0.0540, 0.0570, 0.0620, 0.0690, 0.0800, 0.0970, 0.1220, 0.1500],
        jointReturn: [0.0500, 0.0520, 0.0540, 0.0570, 0.0600, 0.0630, 0.0660, 0.0680],
        npsReturn:   [0.0530, 0.0550, 0.0580, 0.0620, 0.0670, 0.0720, 0.0770, 0.0810],
        npsJoint:    [0.0510, 0.0530, 0.0550, 0.0580, 0.0610, 0.0640, 0.0670, 0.0690]
    },

    /**
     * Annuity options as the screen names them (the sp_ann_option arrays and the NPS strings): the
     * lives covered, deferred start, NPS subscribers only, the oldest primary age at entry, the
     * rate row, and the share of the purchase price paid on the last death.
     */
    options: {
        'Life Annuity': { lives: 1, maxAge: 100, rates: 'life', deathReturn: 0 },
        'Life Annuity with Return of Purchase Price': { lives: 1, maxAge: 100, rates: 'returnPrice', deathReturn: 1 },
        'Life Annuity Guaranteed for 5 Years': { lives: 1, maxAge: 70, rates: 'certain5', deathReturn: 0 },
        'Life Annuity Guaranteed for 20 Years': { lives: 1, maxAge: 65, rates: 'certain20', deathReturn: 0 },
        'Life Annuity Increasing at 3% a Year': { lives: 1, maxAge: 70, rates: 'rising3', deathReturn: 0 },
        'Life Annuity Increasing at 5% a Year': { lives: 1, maxAge: 70, rates: 'rising5', deathReturn: 0 },
        'Deferred Life Annuity with Return of Purchase Price': { lives: 1, deferred: true, maxAge: 85, rates: 'returnPrice', deathReturn: 1 },
        'Deferred Life Annuity': { lives: 1, deferred: true, maxAge: 70, rates: 'life', deathReturn: 0 },
        'Joint Life Annuity with 100% to Survivor': { lives: 2, maxAge: 100, rates: 'joint', deathReturn: 0 },
        'Joint Life Annuity with Return of Purchase Price': { lives: 2, maxAge: 100, rates: 'jointReturn', deathReturn: 1 },
        'Deferred Joint Life Annuity with Return of Purchase Price': { lives: 2, deferred: true, maxAge: 85, rates: 'jointReturn', deathReturn: 1 },
        'Life Annuity with Return of Purchase Price (NPS)': { lives: 1, nps: true, maxAge: 100, rates: 'npsReturn', deathReturn: 1 },
        'Joint Life Annuity with Return of Purchase Price (NPS)': { lives: 2, nps: true, maxAge: 100, rates: 'npsJoint', deathReturn: 1 }
    },

    /** Rise in the annuity rate for each year of deferment. */
    defermentGrowth: 0.06,
    /** Annuity a year at each payout frequency (payouts a year), against yearly payouts. */
    frequencyFactors: { 1: 1, 2: 0.99, 4: 0.985, 12: 0.98 },
    /** Rate factor for a female primary annuitant, who is expected to draw the annuity longer. */
    femaleFactor: 0.98,
    /** Extra rate for an existing policyholder (the loyalty benefit). */
    loyaltyUplift: 0.01
};
