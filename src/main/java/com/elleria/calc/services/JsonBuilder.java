/*
 * Fills fixed fields on each product's input object and serialises it to JSON with Gson, one
 * product per method. Each method changes the object passed in before serialising, so the caller's
 * object keeps the set values afterwards. UIN, policy number and sales channel get the same
 * literal strings in every method, as does proposal number where it is set, while product code,
 * product name and other fields vary by product.
 */
package com.elleria.calc.services;

import com.google.gson.Gson;
import com.elleria.calc.ips.model.IpsInputDO;
import com.elleria.calc.traditional.asip.model.ASIPInputDO;
import com.elleria.calc.traditional.cashadvantage.model.CAdvantageInput;
import com.elleria.calc.traditional.futureperfect.model.FPInputDO;
import com.elleria.calc.traditional.gift.model.GIFTInputDo;
import com.elleria.calc.traditional.lakshya.model.LakshyaInputDO;
import com.elleria.calc.traditional.pentionplan.model.GPPInputDO;
import com.elleria.calc.ulip.ltc.model.LTCInputDO;
import com.elleria.calc.ulip.signature.model.SignatureInputDO;

public class JsonBuilder {

    /**
     * The code choice depends only on the payment option: an exact case-insensitive "Single Pay"
     * gets T50 with Life Plus, and anything else, including a differently spelled single-pay
     * value, gets T51 with All-in-One. A null option throws NullPointerException.
     */
    public static String inputIProtectSmart(IpsInputDO ipsInput){

        if(ipsInput.getPremiumPaymentOption().equalsIgnoreCase("Single Pay")){
            ipsInput.setProductCode("T50");
            ipsInput.setCoverageOption("Life Plus");
        }else {
            ipsInput.setProductCode("T51");
            ipsInput.setCoverageOption("All-in-One");
        }

        ipsInput.setUIN("12323123213");
        ipsInput.setProposalNumber("121");
        ipsInput.setPolicyNumber("3232");
        ipsInput.setSalesChannel("Agency");

        Gson gson = new Gson();
        return gson.toJson(ipsInput);
    }

    /**
     * Frequency "SP" in any case selects UB5 and every other value UB6, and getPaymentFrequency
     * must not return null.
     */
    public static String inputLTC(LTCInputDO ltcInput){

        if(ltcInput.getPaymentFrequency().equalsIgnoreCase("SP"))
            ltcInput.setProductCode("UB5");
        else {
            ltcInput.setProductCode("UB6");
        }

        ltcInput.setUIN("12323123213");
        ltcInput.setProposalNumber("121");
        ltcInput.setPolicyNumber("3232");
        ltcInput.setSalesChannel("Agency");
        ltcInput.setNameOfTheProduct("ICICI Pru Life Time Classic");
        ltcInput.setProposerFrom("Yes");

        Gson gson = new Gson();
        return gson.toJson(ltcInput);
    }

    /**
     * Same SP rule as inputLTC with codes UW2 and UW3, and mode is always forced to OFF,
     * overriding whatever the caller set.
     */
    public static String inputSignature(SignatureInputDO signatureInput){

        if(signatureInput.getPaymentFrequency().equalsIgnoreCase("SP"))
            signatureInput.setProductCode("UW2");
        else {
            signatureInput.setProductCode("UW3");
        }

        signatureInput.setMode("OFF");

        signatureInput.setUIN("12323123213");
        signatureInput.setProposalNumber("121");
        signatureInput.setPolicyNumber("3232");
        signatureInput.setSalesChannel("Agency");
        signatureInput.setNameOfTheProduct("ICICI Pru Signature");
        signatureInput.setProposerFrom("Yes");

        Gson gson = new Gson();
        return gson.toJson(signatureInput);
    }

    /**
     * Unlike most methods here, no product code or product name is set, so those come from the
     * caller's object as given.
     */
    public static String inputLakshya(LakshyaInputDO lakshyaInput){

        lakshyaInput.setUIN("12323123213");
        lakshyaInput.setPolicyNumber("3232");
        lakshyaInput.setSalesChannel("Agency");

        Gson gson = new Gson();
        return gson.toJson(lakshyaInput);
    }

    public static String inputASIP(ASIPInputDO asipInput){

        asipInput.setUIN("12323123213");
        asipInput.setPolicyNumber("3232");
        asipInput.setSalesChannel("Agency");
        asipInput.setProductCode("E18");
        asipInput.setNameOfTheProduct("ICICI Pru Assured Savings Insurance Plan");


        Gson gson = new Gson();
        return gson.toJson(asipInput);
    }

    /**
     * Takes the same ASIPInputDO type as inputASIP but sets code E12 instead of E18, so one object
     * passed to both keeps whichever ran last.
     */
    public static String inputSavingSuraksha(ASIPInputDO asipInput){

        asipInput.setUIN("12323123213");
        asipInput.setPolicyNumber("3232");
        asipInput.setSalesChannel("Agency");
        asipInput.setProductCode("E12");
        asipInput.setNameOfTheProduct("ICICI Pru Saving Suraksha");

        Gson gson = new Gson();
        return gson.toJson(asipInput);
    }

    /**
     * Payment frequency, marital status and both flags are overwritten regardless of input, and
     * the two flags are set from the string "false".
     */
    public static String inputGPP(GPPInputDO gppInput){

        gppInput.setUIN("12323123213");
        gppInput.setPolicyNumber("3232");
        gppInput.setSalesChannel("Agency");
        gppInput.setPaymentFrequency("Yearly");
        gppInput.setMaritalStatus("Married");
        gppInput.setQROPS("false");
        gppInput.setIPSDiscount("false");
        gppInput.setNameOfTheProduct("ICICI Pru Guaranteed Pension Plan");


        Gson gson = new Gson();
        return gson.toJson(gppInput);
    }

    /**
     * Sets the discount flag to "false" and proposer-from to "Yes" but, unlike inputASIP, leaves
     * the product code to the caller.
     */
    public static String inputGIFT(GIFTInputDo giftInput){


        giftInput.setUIN("12323123213");
        giftInput.setProposalNumber("121");
        giftInput.setPolicyNumber("3232");
        giftInput.setSalesChannel("Agency");
        giftInput.setNameOfTheProduct("ICICI Pru Guaranteed Income for Tomorrow");
        giftInput.setIPSDiscount("false");
        giftInput.setProposerFrom("Yes");

        Gson gson = new Gson();
        return gson.toJson(giftInput);
    }

    public static String inputCAdvantage(CAdvantageInput cAdvantageInput){


        cAdvantageInput.setUIN("12323123213");
        cAdvantageInput.setPolicyNumber("3232");
        cAdvantageInput.setSalesChannel("Agency");
        cAdvantageInput.setProductCode("E10");
        cAdvantageInput.setNameOfTheProduct("Cash Advantage");

        Gson gson = new Gson();
        return gson.toJson(cAdvantageInput);
    }

    public static String inputFuturePerfect(FPInputDO futurePerfectInput){


        futurePerfectInput.setUIN("12323123213");
        futurePerfectInput.setPolicyNumber("3232");
        futurePerfectInput.setSalesChannel("Agency");
        futurePerfectInput.setProductCode("E21");
        futurePerfectInput.setNameOfTheProduct("Future Perfect");


        Gson gson = new Gson();
        return gson.toJson(futurePerfectInput);
    }

}
