/*
 * IPS.js: the term plan. IPSEBIOutput(json) checks the proposal against the plan's rules, then prices the
 * death / terminal illness cover (with the waiver of premium on disability), the accidental death benefit
 * and the critical illness benefit from IPS_RATES.
 */

/** Level yearly premium per rupee of cover: claims' present value over the premiums' annuity. */
function levelRate(claimRate, coverYears, payYears) {
    var v = 1 / (1 + IPS_RATES.interest), alive = 1, claims = 0, annuity = 0;
    for (var t = 0; t < coverYears; t++) {
        var q = Math.min(1, claimRate(t));
        if (t < payYears) annuity += alive * Math.pow(v, t);
        claims += alive * q * Math.pow(v, t + 1);
        alive *= 1 - q;
    }
    return claims / annuity;
}

/** Cost of the death benefit payout against a lump sum: the income part is paid over later months. */
function payoutFactor(increasing, lumpPercent) {
    var inc = IPS_RATES.income, v = 1 / (1 + IPS_RATES.interest), income = 0;
    for (var m = 1; m <= inc.months; m++) {
        income += (increasing ? 1 + inc.increase * Math.floor((m - 1) / 12) : 1) * Math.pow(v, m / 12) / inc.months;
    }
    return (lumpPercent + (100 - lumpPercent) * income) / 100;
}

function optionKind(option) {
    if (/^single/i.test(option)) return 'single';
    if (/^whole life/i.test(option)) return 'wholeLife';
    return /^limited/i.test(option) ? 'limited' : 'regular';
}

function IPSEBIOutput(json) {
    var input = readInput(json), R = IPS_RATES, errors = new ErrorList();
    var age = ageFromDobOr(input.DOB, num(input.age)), female = /^f/i.test(input.gender);
    var smoker = /^(smoker|yes|y|tobacco)/i.test(String(input.tobacco || ''));
    var option = String(input.premiumPaymentOption || ''), kind = optionKind(option);
    var sa = num(input.sumAssured), term = num(input.term), ppt = num(input.ppt);
    var adb = num(input.accidentalDeathBenefit), ci = num(input.criticalIllnessBenefit);
    var frequency = String(input.paymentFrequency || ''), perYear = instalmentsPerYear(frequency);
    var payout = String(input.deathBenefitPayoutOption || ''), mixed = /lump/i.test(payout) && /income/i.test(payout);
    var lumpPercent = mixed ? num(input.lumpsumPercentage) : /income/i.test(payout) ? 0 : 100;
    var adbYears = Math.min(term, R.accidentalDeath.coverEndAge - age);
    var ciYears = Math.min(term, R.criticalIllness.maxCoverYears, R.criticalIllness.coverEndAge - age);
    var adbMax = Math.min(sa, R.accidentalDeath.maxCover), ciMax = Math.min(sa, R.criticalIllness.maxCover);

    if (age < R.entryAge[0] || age > R.entryAge[1]) {
        errors.add('IPS01', 'Age at entry should be between ' + R.entryAge[0] + ' and ' + R.entryAge[1] + ' years');
    }
    if (kind === 'limited' && age > R.limitedPayMaxAge) {
        errors.add('IPS02', 'Limited Pay is available up to age ' + R.limitedPayMaxAge);
    }
    if (kind === 'single' ? perYear !== 1 : !/^(1|2|3|4|12|year|annual|half|quarter|month)/i.test(frequency)) {
        errors.add('IPS03', kind === 'single' ? 'Single Pay premium is paid once: the frequency should be yearly'
                : 'Premium frequency should be Yearly, Half Yearly, Quarterly or Monthly');
    }
    if (term < R.minTerm[kind]) {
        errors.add('IPS04', 'Policy term should be at least ' + R.minTerm[kind] + ' years for ' + option);
    }
    if (kind === 'single' && term > R.singlePayMaxTerm) {
        errors.add('IPS05', 'Single Pay policy term should not exceed ' + R.singlePayMaxTerm + ' years');
    }
    if (kind === 'wholeLife' ? age + term !== R.maxMaturityAge.wholeLife : age + term > R.maxMaturityAge[kind]) {
        errors.add('IPS06', kind === 'wholeLife'
                ? 'Whole life cover runs to age ' + R.maxMaturityAge.wholeLife + ': the policy term should be '
                        + years(R.maxMaturityAge.wholeLife - age)
                : 'Age at maturity should not exceed ' + R.maxMaturityAge[kind] + ' years');
    }
    if (kind === 'regular' && ppt !== term || kind === 'single' && ppt !== 1) {
        errors.add('IPS07', 'Premium payment term should be ' + (kind === 'single' ? '1 year for Single Pay'
                : 'the whole policy term for Regular Pay'));
    } else if (kind === 'limited' || kind === 'wholeLife' && ppt !== term) {
        if (ppt < R.minPayingTerm) {
            errors.add('IPS08', 'Premium payment term should be at least ' + R.minPayingTerm + ' years');
        } else if (term - ppt < R.minGapPayingTerm) {
            errors.add('IPS09', 'Policy term should be at least ' + R.minGapPayingTerm
                    + ' years longer than the premium payment term');
        }
    }
    if (sa < R.sumAssured[0] || sa > R.sumAssured[1]) {
        errors.add('IPS10', 'Sum assured should be between ' + rupees(R.sumAssured[0]) + ' and '
                + rupees(R.sumAssured[1]));
    }
    if (adb > 0 && (adb < R.accidentalDeath.minCover || adb > adbMax)) {
        errors.add('IPS11', 'Accidental death benefit should be between ' + rupees(R.accidentalDeath.minCover)
                + ' and ' + rupees(adbMax));
    }
    if (kind === 'single' && ci > 0) {
        errors.add('IPS12', 'Critical illness benefit is not available with Single Pay');
    } else if (ci > 0 && (ci < R.criticalIllness.minCover || ci > ciMax)) {
        errors.add('IPS13', 'Critical illness benefit should be between ' + rupees(R.criticalIllness.minCover)
                + ' and ' + rupees(ciMax));
    } else if (ci === 0 && kind === 'limited' && ppt === R.criticalIllness.mandatoryWithPayingTerm) {
        errors.add('IPS14', 'Critical illness benefit is mandatory with Limited Pay '
                + R.criticalIllness.mandatoryWithPayingTerm + ' years');
    }
    if (mixed && num(input.lumpSumPayout) + R.income.months * num(input.monthlyIncome) !== sa) {
        errors.add('IPS15', 'Lump sum and ' + R.income.months + ' monthly incomes should add up to the sum assured');
    }
    if (errors.any()) return answer(errors, {});

    var ratingAge = female ? Math.max(0, age - R.femaleSetback) : age;
    var payYears = kind === 'single' ? 1 : ppt, discount = 0;
    R.sumAssuredDiscount.forEach(function (band) {
        if (sa >= band[0]) discount = band[1];
    });
    if (/^with discount$/i.test(String(input.discountOption || ''))) discount += R.staffDiscount;
    var annual = {
        DeathTerminalWaiverPremiumOnPD: sa * R.loading * (1 - discount)
                * payoutFactor(/increas/i.test(payout), lumpPercent)
                * (kind === 'single' ? 1 : 1 + R.waiverLoading)
                * levelRate(function (t) {
                    return rateAt(R.death, ratingAge + t) * (smoker ? R.smokerLoading.death : 1);
                }, term, payYears),
        AccidentalDeathBenefit: adb * R.loading * levelRate(function () {
            return R.accidentalDeath.perThousand / 1000;
        }, adbYears, Math.min(payYears, adbYears)),
        CriticalIllnessBenefit: ci * R.loading * levelRate(function (t) {
            return rateAt(R.criticalIllness, ratingAge + t) * (smoker ? R.smokerLoading.criticalIllness : 1);
        }, ciYears, Math.min(payYears, ciYears))
    };

    var out = {}, sums = { instalment: 0, tax: 0, total: 0, yearly: 0 };
    var taxBenefit = 0, left80C = R.taxBenefit.limit80C;
    for (var key in annual) {
        var instalment = Math.round(modalPremium(annual[key], kind === 'single' ? 1 : frequency));
        var gst = Math.round(instalment * taxRate(R.gst)), total = instalment + gst;
        var yearly = total * (kind === 'single' ? 1 : perYear);
        var limit = key === 'CriticalIllnessBenefit' ? R.taxBenefit.limit80D : left80C;
        var benefit = Math.round(Math.min(yearly, limit) * R.taxBenefit.rate);
        if (key !== 'CriticalIllnessBenefit') left80C = Math.max(0, left80C - yearly);
        out['InstalmentPremium_' + key] = rupees(instalment);
        out['ApplicableTaxes_' + key] = rupees(gst);
        out['TotalPremium_' + key] = rupees(total);
        out['TotalAnnualPremium_' + key] = rupees(yearly);
        out['TaxBenefit_' + key] = rupees(benefit);
        sums.instalment += instalment;
        sums.tax += gst;
        sums.total += total;
        sums.yearly += yearly;
        taxBenefit += benefit;
    }
    out.InstalmentPremium_Total = rupees(sums.instalment);
    out.ApplicableTaxes_Total = rupees(sums.tax);
    out.TotalPremium_Total = rupees(sums.total);
    out.TotalAnnualPremium_Total = rupees(sums.yearly);
    out.TaxBenefit_Total = rupees(taxBenefit);
    out.TotalInstallmentPremiumPayable = rupees(sums.total);

    var options = R.benefitOptions;
    out.BenefitOption = adb > 0 ? (ci > 0 ? options.all : options.accidental)
            : (ci > 0 ? options.illness : options.none);
    out.SumAssured = rupees(sa);
    out.AccidentalDeathBenefit = rupees(adb);
    out.AccidentalDeathBenefitPeriod = adb > 0 ? years(adbYears) : '-';
    out.CriticalIllnessBenefit = rupees(ci);
    out.AcceleratedCriticalIllnessBenefitPeriod = ci > 0 ? years(ciYears) : '-';
    out.WaiverOfPremiumOnPermanentDisabilityDueToAccident = kind === 'single' ? '-' : R.waiverOfPremium;
    out.PolicyTerm = years(term);
    out.PremiumPaymentTerm = years(payYears);
    out.PremiumPaymentOption = option;
    out.PaymentFrequency = kind === 'single' ? 'Single' : frequency;
    out.PayoutOption = payout;
    out.LumpSumPercentage = lumpPercent + '%';
    out.IncomePercentage = round(100 - lumpPercent, 2) + '%';
    out.PreparedFor = input.NameOfTheLifeAssured || input.Name || '';
    out.Age = String(age);
    out.Gender = input.gender || '';
    out.Smoker = smoker ? 'Smoker' : 'Non-Smoker';
    out.PolicyNumber = input.policyNumber || '';
    out.ProposalNumber = input.proposalNumber || '';
    out.SalesChannel = input.salesChannel || '';
    return answer(errors, out);
}
