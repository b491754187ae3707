/*
 * Builds a V8 JavaScript runtime for one calculator product per method. Each runtime first runs
 * base.js, then a rate-table script and then the product's calculation script, each read as a
 * string through AppUtils.readFileAsString, so the product script runs after both. Each call
 * creates a new runtime that the caller owns and must release when done; nothing here caches or
 * releases it.
 */
package com.elleria.calc.services;

import android.app.Application;

import com.eclipsesource.v8.V8;
import com.elleria.calc.utils.AppUtils;

public class V8RuntimeInit {

	/**
	 * Shared first step for every factory: a fresh runtime with base.js already executed, so later
	 * scripts run in the same global scope after it.
	 */
	private static V8 init(Application ctx) {
		
		V8 runtime = V8.createV8Runtime();
		
		runtime.executeScript(AppUtils.readFileAsString("base.js", ctx));
		
		return runtime;
	}

	public static V8 ipsV8(Application context) {
		
		V8 ipsV8 = init(context);

		// Rates load before IPS.js, the order every factory keeps: data script first, then
		// calculation script.
		ipsV8.executeScript(AppUtils.readFileAsString("IPS/DB/IPSRates.js", context));
		
		ipsV8.executeScript(AppUtils.readFileAsString("IPS/JS/IPS.js", context));
		
		return ipsV8;

	}

	public static V8 ltcV8(Application context) {
		V8 ulipV8 = init(context);

		ulipV8.executeScript(AppUtils.readFileAsString("ULIP/DB/UlipRate.js", context));

		ulipV8.executeScript(AppUtils.readFileAsString("ULIP/JS/Ulip.js", context));
		
		return ulipV8;
	}

	/**
	 * Shares the ULIP rate file with ltcV8 and differs only in the calculation script.
	 */
	public static V8 signatureV8(Application context) {
		V8 ulipV8 = init(context);

		ulipV8.executeScript(AppUtils.readFileAsString("ULIP/DB/UlipRate.js", context));

		ulipV8.executeScript(AppUtils.readFileAsString("ULIP/JS/Signature.js", context));

		return ulipV8;
	}

	public static V8 lakshyaV8(Application context, String produtCode) {
		V8 traditionalV8 = init(context);
		// Product code E25 in any case loads the wealth rate and script pair, and any other code,
		// including an unknown one, falls through to the life-long pair. A null code throws
		// NullPointerException after the base runtime is created.
		if(produtCode.equalsIgnoreCase("E25")){
			traditionalV8.executeScript(AppUtils.readFileAsString("Traditional/db/LakshyaWealthRate.js", context));

			traditionalV8.executeScript(AppUtils.readFileAsString("Traditional/js/LakshyaWealth.js", context));
		}else{
			traditionalV8.executeScript(AppUtils.readFileAsString("Traditional/db/LakshyaLifeLongRates.js", context));

			traditionalV8.executeScript(AppUtils.readFileAsString("Traditional/js/LakshyaLifeLong.js", context));
		}


		return traditionalV8;
	}

	/**
	 * This and each later factory repeat the same three-step pattern with their own pair of
	 * Traditional/db and Traditional/js files.
	 */
	public static V8 ASIPv8(Application context) {
		V8 traditionalV8 = init(context);

		traditionalV8.executeScript(AppUtils.readFileAsString("Traditional/db/ASIPRates.js", context));

		traditionalV8.executeScript(AppUtils.readFileAsString("Traditional/js/ASIP.js", context));

		return traditionalV8;
	}

	public static V8 SavingSurakshav8(Application context) {
		V8 traditionalV8 = init(context);

		traditionalV8.executeScript(AppUtils.readFileAsString("Traditional/db/SavingSurakshaRate.js", context));

		traditionalV8.executeScript(AppUtils.readFileAsString("Traditional/js/SavingSuraksha.js", context));

		return traditionalV8;
	}


	public static V8 GPPv8(Application context) {
		V8 traditionalV8 = init(context);

		traditionalV8.executeScript(AppUtils.readFileAsString("Traditional/db/GuaranteedPensionAnnuityRates.js", context));

		traditionalV8.executeScript(AppUtils.readFileAsString("Traditional/js/GuaranteedPensionAnnuity.js", context));

		return traditionalV8;
	}

	public static V8 GIFTv8(Application context) {
		V8 traditionalV8 = init(context);

		traditionalV8.executeScript(AppUtils.readFileAsString("Traditional/db/GuaranteedIncomeForTommorowRates.js", context));

		traditionalV8.executeScript(AppUtils.readFileAsString("Traditional/js/GuaranteedIncomeForTommorow.js", context));

		return traditionalV8;
	}

	public static V8 CAdvantagev8(Application context) {
		V8 traditionalV8 = init(context);

		traditionalV8.executeScript(AppUtils.readFileAsString("Traditional/db/CashAdvantageRates.js", context));

		traditionalV8.executeScript(AppUtils.readFileAsString("Traditional/js/CashAdvantage.js", context));

		return traditionalV8;
	}

	public static V8 FuturePerfectv8(Application context) {
		V8 traditionalV8 = init(context);

		traditionalV8.executeScript(AppUtils.readFileAsString("Traditional/db/FuturePerfectRates.js", context));

		traditionalV8.executeScript(AppUtils.readFileAsString("Traditional/js/FuturePerfect.js", context));

		return traditionalV8;
	}

}
