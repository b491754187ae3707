/*
 * Ulip.js: the LTC unit-linked plan. EBIOutput(json) checks the proposal against
 * ULIP_RATES.ltc, then projects the fund month by month at the two assumed returns after the plan's
 * charges, giving one row a policy year.
 */

/** Fund value and death benefit at the end of each policy year at a yearly gross return. */
function project(plan, growth) {
    var R = ULIP_RATES, P = R.ltc, fund = 0, paid = 0, rows = [], flows = [];
    var alloc = P.allocation[plan.single ? 'single' : 'regular'];
    var admin = Math.min(plan.premium * (plan.single ? P.admin.singleShare : P.admin.share) / 12, P.admin.monthlyCap);
    for (var year = 1; year <= plan.term; year++) {
        var fmc = plan.lifeCycle ? lifeCycleFmc(plan.age + year - 1) : plan.fmc;
        var net = Math.pow(1 + growth, 1 / 12) * (1 - fmc / 12);
        var allocShare = alloc[Math.min(year, alloc.length) - 1], q = rateAt(R.mortality, plan.ratingAge + year - 1);
        for (var month = 0; month < 12; month++) {
            var due = year <= plan.ppt && month % (12 / plan.perYear) === 0 ? plan.instalment : 0;
            paid += due;
            flows.push(-due);
            fund += due * (1 - allocShare);
            var charges = Math.max(0, Math.max(plan.sa, R.deathBenefitFloor * paid) - fund) * q / 12
                    + plan.riderCover * R.rider.perThousand / 12000
                    + (year <= P.admin.years ? admin : 0);
            fund = Math.max(0, fund - charges * (1 + taxRate(R.gst))) * net;
        }
        fund *= 1 + (P.boosters[year] || 0);
        rows.push(projectionRow(plan, year, fund, plan.sa, paid));
    }
    return { rows: rows, flows: flows, fund: fund };
}

function EBIOutput(json) {
    var input = readInput(json), R = ULIP_RATES, P = R.ltc, errors = new ErrorList();
    var age = ageFromDobOr(input.DOB, num(input.age)), female = /^f/i.test(input.gender);
    var option = String(input.premiumPaymentOption || '');
    var single = /^single/i.test(option), limited = /^limited/i.test(option);
    var frequency = String(input.paymentFrequency || ''), perYear = single ? 1 : instalmentsPerYear(frequency);
    var instalment = num(input.modalPremium), premium = instalment * perYear;
    var sa = num(input.DeathBenefit), term = num(input.term), ppt = single ? 1 : num(input.ppt);
    var rider = num(input.rider) === 1, funds = fundMix(input.FundAllocations);

    checkUlipEntry(errors, 'LTC', P, age, single, option, frequency);
    var minTerm = Math.max(single ? P.single.minTerm : P.minTerm, P.maturityMinAge - age);
    var maxTerm = single ? Math.min(P.single.maxTerm, P.single.maxMaturityAge - age) : band(P.maxTerm, age);
    if (single && premium < P.single.fullRangePremium) minTerm = maxTerm = P.single.shortTerm;
    if (term < minTerm || term > maxTerm) {
        errors.add('LTC03', minTerm === maxTerm ? 'Policy term should be ' + years(minTerm)
                : 'Policy term should be between ' + minTerm + ' and ' + maxTerm + ' years');
    }
    var payingTerms = band(P.limitedPayingTerms, age) || [];
    if (limited && payingTerms.indexOf(ppt) < 0) {
        errors.add('LTC04', 'Premium payment term should be '
                + payingTerms.join(', ').replace(/, (\d+)$/, ' or $1') + ' years');
    } else if (limited ? ppt >= term : !single && ppt !== term) {
        errors.add('LTC05', limited ? 'Premium payment term should be less than the policy term'
                : 'Regular Pay premiums are paid for the whole policy term');
    }
    var minPremium = !single ? P.premium.regular
            : age <= P.premium.childAge ? P.premium.singleChild : P.premium.single;
    if (premium < minPremium || premium > P.premium.max) {
        errors.add('LTC06', (single ? 'Single premium' : 'Annualised premium') + ' should be between '
                + rupees(minPremium) + ' and ' + rupees(P.premium.max));
    }
    if (single) {
        checkSingleCover(errors, 'LTC', P, sa, premium, term, age);
    } else if (sa < P.minMultiple * premium || sa > Math.floor(band(P.maxMultiple, age) * premium)) {
        errors.add('LTC09', 'Sum assured should be between ' + rupees(P.minMultiple * premium) + ' and '
                + rupees(Math.floor(band(P.maxMultiple, age) * premium)));
    }
    if (rider && (single || age < R.rider.ages[0] || age > R.rider.ages[1])) {
        errors.add('LTC10', 'Accidental death rider is available from age ' + R.rider.ages[0] + ' to '
                + R.rider.ages[1] + ' with Regular or Limited Pay');
    }
    if (funds.total !== 100) {
        errors.add('LTC11', 'Percentage allocation towards funds should be 100%');
    }
    if (errors.any()) return answer(errors, {});

    var plan = {
        single: single, term: term, ppt: ppt, perYear: perYear, instalment: instalment, premium: premium, sa: sa,
        fmc: funds.fmc, lifeCycle: /life\s*cycle/i.test(input.portfolioStrategy), age: age,
        riderCover: rider ? Math.min(sa, R.rider.maxCover) : 0,
        ratingAge: female ? Math.max(0, age - R.femaleSetback) : age
    };
    var low = project(plan, R.returns[0]), high = project(plan, R.returns[1]);
    return answer(errors, merged(projectionFields(input, funds, low, high),
            ulipPolicyFields(input, plan, age, option, frequency, rider, P.tagLine)));
}
