/*
 * Signature.js: the Signature unit-linked plan, with its systematic withdrawal plan. SignatureOutput(json)
 * checks the proposal against ULIP_RATES.signature, then projects the fund month by month at the two
 * assumed returns after the plan's charges and the chosen payouts, giving one row a policy year.
 */

/** Fund value and death benefit at the end of each policy year at a yearly gross return, after payouts. */
function project(plan, growth) {
    var R = ULIP_RATES, P = R.signature, fund = 0, paid = 0, rows = [], flows = [], taken = [];
    var admin = Math.min(plan.premium * (plan.single ? P.admin.singleShare : P.admin.share) / 12, P.admin.monthlyCap);
    var early = plan.payoutDay === P.withdrawal.dates[0], recent = 0;
    for (var year = 1; year <= plan.term; year++) {
        var fmc = plan.lifeCycle ? lifeCycleFmc(plan.age + year - 1) : plan.fmc;
        var half = Math.sqrt(Math.pow(1 + growth, 1 / 12) * (1 - fmc / 12));
        var q = rateAt(R.mortality, plan.ratingAge + year - 1), payout = plan.payouts[year], each = 0;
        for (var month = 0; month < 12; month++) {
            var due = year <= plan.ppt && month % (12 / plan.perYear) === 0 ? plan.instalment : 0;
            paid += due;
            fund += due;
            var charges = Math.max(0, Math.max(plan.sa - recent, R.deathBenefitFloor * paid) - fund) * q / 12
                    + plan.riderCover * R.rider.perThousand / 12000 + (year <= P.admin.years ? admin : 0);
            fund = Math.max(0, fund - charges * (1 + taxRate(R.gst)));
            // A payout on the 1st leaves before the month's growth, one on the 15th half way through it.
            if (payout && month === 0) each = fund * payout.share / payout.times;
            fund *= early ? 1 : half;
            var paidOut = payout && month % (12 / payout.times) === 0 ? Math.min(each, fund) : 0;
            fund = (fund - paidOut) * (early ? half * half : half);
            taken.push(paidOut);
            recent += paidOut - (taken[taken.length - 1 - P.withdrawal.lookBackMonths] || 0);
            flows.push(paidOut - due);
        }
        if (year >= P.loyalty.fromYear) fund *= 1 + P.loyalty.share;
        rows.push(projectionRow(plan, year, fund, plan.sa - recent, paid));
    }
    return { rows: rows, flows: flows, fund: fund };
}

/** The payouts the withdrawal plan asks for, by policy year: { share of the fund, payouts that year }. */
function withdrawals(input, age, term, errors) {
    var W = ULIP_RATES.signature.withdrawal, mode = String(input.PayoutMode || ''), payouts = {}, count = 0;
    if (W.dates.indexOf(num(input.PayoutDate)) < 0) {
        errors.add('SIG12', 'Payout date should be ' + W.dates.join(' or '));
    }
    if (!/^(year|annual|half|quarter|month)/i.test(mode)) {
        errors.add('SIG13', 'Payout mode should be Monthly, Quarterly, Half Yearly or Yearly');
    }
    var percentMessage = 'Payouts should be between 1% and ' + W.maxPercent + '% of the fund a year';
    if (/^retire/i.test(input.Goal)) {
        var from = num(input.RetirementAge), percent = num(input.RetireYearlyINC);
        var first = Math.max(W.minAge, age + W.retireAfter), last = age + term - 1;
        if (from < first || from > last) {
            errors.add('SIG14', 'Regular payouts should start between age ' + first + ' and ' + last);
        }
        if (percent < 1 || percent > W.maxPercent) errors.add('SIG15', percentMessage);
        for (var y = from - age + 1; y <= term; y++) {
            payouts[y] = { share: percent / 100, times: instalmentsPerYear(mode) };
        }
        return payouts;
    }
    var firstYear = Math.max(W.fromYear, W.minAge - age + 1);
    for (var i = 1; i <= 5; i++) {
        var year = num(input['DoItYourSelfYear' + i]), share = num(input['DoItYourSelfPayOut' + i]);
        if (!year && !share) continue;
        if (year < firstYear || year > term) {
            errors.add('SIG16', 'Payout years should be between ' + firstYear + ' and ' + term);
        } else if (share < 1 || share > W.maxPercent) {
            errors.add('SIG15', percentMessage);
        } else if (payouts[year]) {
            errors.add('SIG17', 'Each payout year can be chosen once');
        }
        payouts[year] = { share: share / 100, times: 1 };
        count++;
    }
    if (!count) errors.add('SIG18', 'Choose at least one payout year and its percentage');
    return payouts;
}

function SignatureOutput(json) {
    var input = readInput(json), R = ULIP_RATES, P = R.signature, errors = new ErrorList();
    var age = ageFromDobOr(input.DOB, num(input.age)), female = /^f/i.test(input.gender);
    var option = String(input.premiumPaymentOption || ''), single = /^single/i.test(option);
    var wholeLife = /whole life/i.test(option), limited = !wholeLife && /^limited/i.test(option);
    var frequency = String(input.paymentFrequency || ''), perYear = single ? 1 : instalmentsPerYear(frequency);
    var instalment = num(input.modalPremium), premium = instalment * perYear;
    var sa = num(input.DeathBenefit), term = num(input.term), ppt = single ? 1 : num(input.ppt);
    var rider = num(input.rider) === 1, funds = fundMix(input.FundAllocations), swp = /^y/i.test(input.SWP);

    checkUlipEntry(errors, 'SIG', P, age, single, option, frequency);
    var payingTerms = wholeLife ? P.wholeLifePayingTerms : band(P.limitedPayingTerms, age) || [];
    if ((limited || wholeLife) && payingTerms.indexOf(ppt) < 0) {
        errors.add('SIG03', 'Premium payment term should be '
                + payingTerms.join(', ').replace(/, (\d+)$/, ' or $1') + ' years');
    } else if (!single && !limited && !wholeLife && ppt !== term) {
        errors.add('SIG04', 'Regular Pay premiums are paid for the whole policy term');
    }
    var minTerm = Math.max(single ? P.single.minTerm : limited ? ppt + P.minGapPayingTerm : P.minTerm,
            P.maturityMinAge - age);
    var maxTerm = single ? Math.min(P.single.maxTerm, P.single.maxMaturityAge - age)
            : Math.min(band(P.maxTerm, age), P.maxMaturityAge - age);
    if (limited && age >= P.limitedFixedTerm.fromAge) minTerm = maxTerm = P.limitedFixedTerm.term;
    if (wholeLife) minTerm = maxTerm = P.wholeLifeAge - age;
    if (term < minTerm || term > maxTerm) {
        errors.add('SIG05', minTerm === maxTerm ? 'Policy term should be ' + years(minTerm)
                : 'Policy term should be between ' + minTerm + ' and ' + maxTerm + ' years');
    }
    var five = P.fivePayPremium, minPremium = single ? P.premium.single
            : limited && ppt === 5 && age >= five.ages[0] && age <= five.ages[1] ? five.min : P.premium.regular;
    if (premium < minPremium || premium > P.premium.max) {
        errors.add('SIG06', (single ? 'Single premium' : 'Annualised premium') + ' should be between '
                + rupees(minPremium) + ' and ' + rupees(P.premium.max));
    }
    if (single) {
        checkSingleCover(errors, 'SIG', P, sa, premium, term, age);
    } else {
        var W = P.wholeLifeMultiple, maxMultiple = !wholeLife ? band(P.maxMultiple, age)
                : age <= W.age ? Math.max(W.min, W.perYear * (W.toAge - age)) : band(W.bands, age);
        if (sa < P.minMultiple * premium || sa > Math.floor(maxMultiple * premium)) {
            errors.add('SIG09', 'Sum assured should be between ' + rupees(P.minMultiple * premium) + ' and '
                    + rupees(Math.floor(maxMultiple * premium)));
        }
    }
    if (rider && (single || age < R.rider.ages[0] || age > R.rider.ages[1])) {
        errors.add('SIG10', 'Accidental death rider is available from age ' + R.rider.ages[0] + ' to '
                + R.rider.ages[1] + ' with Regular, Limited or Whole Life Pay');
    }
    if (funds.total !== 100) {
        errors.add('SIG11', 'Percentage allocation towards funds should be 100%');
    }
    var payouts = swp ? withdrawals(input, age, term, errors) : {};
    if (errors.any()) return answer(errors, {});

    var plan = {
        single: single, term: term, ppt: ppt, perYear: perYear, instalment: instalment, premium: premium, sa: sa,
        fmc: funds.fmc, lifeCycle: /life\s*cycle/i.test(input.portfolioStrategy), age: age,
        riderCover: rider ? Math.min(sa, R.rider.maxCover) : 0, payouts: payouts,
        payoutDay: num(input.PayoutDate), ratingAge: female ? Math.max(0, age - R.femaleSetback) : age
    };
    var low = project(plan, R.returns[0]), high = project(plan, R.returns[1]);
    return answer(errors, merged(projectionFields(input, funds, low, high), { PayoutMode: swp ? input.PayoutMode : '' },
            ulipPolicyFields(input, plan, age, option, frequency, rider, P.tagLine)));
}
