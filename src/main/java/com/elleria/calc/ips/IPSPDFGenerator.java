/*
 * Builds a premium illustration PDF from a computed output object and passes the finished file to
 * a share helper. The constructor fills two insertion-ordered label-to-value maps. createPdf then
 * writes a header image, the buyer map, a "Product Features" title, the policy map and a
 * five-column premium table. It closes the document and finally shares it. If a document error
 * occurs, the stack trace is printed and nothing is shared.
 */
package com.elleria.calc.ips;

import android.content.Context;

import com.elleria.calc.ips.model.IpsInputDO;
import com.elleria.calc.ips.model.IpsOutputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.PdfUtil;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.util.LinkedHashMap;

public class IPSPDFGenerator {

    private Context context;
    /**
     * A LinkedHashMap keeps insertion order, and that order is the row order printed in the PDF.
     * Each value carries its own leading colon.
     */
    private LinkedHashMap<String, String> linkMapPolicyInfo;
    private LinkedHashMap<String, String> laInfoHashMap;
    private IpsOutputDO ipsOutputDO;
    private IpsInputDO ipsInputDO;

    /**
     * initData runs here, so ipsOutputDO and its payout option must be non-null, or construction
     * throws NullPointerException.
     */
    public IPSPDFGenerator(Context context, IpsOutputDO ipsOutputDO, IpsInputDO ipsInputDO) {
        this.context = context;
        this.ipsOutputDO = ipsOutputDO;
        this.ipsInputDO = ipsInputDO;
        initData();
    }

    public void createPdf() {
        try {
            Document document = PdfUtil.initDocument(context);
            PdfUtil.addTopImageTitle(document, context, PdfUtil.PRODUCT_NAME[0]);
            PdfUtil.addInfoTable(document, laInfoHashMap);

            PdfUtil.addTableTitle(document, "Product Features");
            PdfUtil.addInfoTable(document, linkMapPolicyInfo);

            addPremiumTable(document);
            // Closing must come before sharing so that the shared file is fully written.
            document.close();
            AppUtils.sharePDF(context);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    private void addPremiumTable(Document document) throws DocumentException {
        // One label column and four value columns. The widths 1,2,1,1,1 give the second column 2/6
        // of the table width.
        PdfPTable table = new PdfPTable(5);
        table.setWidthPercentage(100);
        table.setWidths(new float[]{1, 2, 1, 1, 1});
        table.setSpacingBefore(12f);

        for (String header : PdfUtil.IPS_TABLE_HEADER) {
            table.addCell(PdfUtil.getBoldRowCell(header));
        }
        // The first row, built from the header list, repeats at the top of each page if the table
        // breaks across pages.
        table.setHeaderRows(1);


        // Each row adds exactly five cells in order, because cells fill the grid left to right and
        // a missing cell would shift every later row. This first row leaves its total cell blank.
        table.addCell(PdfUtil.getRowCell(PdfUtil.IPS_TABLE_ROW[0]));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getTaxBenefitDeathTerminalWaiverPremiumOnPD()));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getTaxBenefitAccidentalDeathBenefit()));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getTaxBenefitCriticalIllnessBenefit()));
        table.addCell(PdfUtil.getRowCell(""));


        table.addCell(PdfUtil.getRowCell(PdfUtil.IPS_TABLE_ROW[1]));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getInstalmentPremiumDeathTerminalWaiverPremiumOnPD()));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getInstalmentPremiumAccidentalDeathBenefit()));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getInstalmentPremiumCriticalIllnessBenefit()));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getInstalmentPremiumTotal()));

        table.addCell(PdfUtil.getRowCell(PdfUtil.IPS_TABLE_ROW[2]));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getApplicableTaxesDeathTerminalWaiverPremiumOnPD()));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getApplicableTaxesAccidentalDeathBenefit()));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getApplicableTaxesCriticalIllnessBenefit()));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getApplicableTaxesTotal()));

        table.addCell(PdfUtil.getRowCell(PdfUtil.IPS_TABLE_ROW[3]));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getTotalPremiumDeathTerminalWaiverPremiumOnPD()));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getTotalPremiumAccidentalDeathBenefit()));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getTotalPremiumCriticalIllnessBenefit()));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getTotalPremiumTotal()));

        table.addCell(PdfUtil.getRowCell(PdfUtil.IPS_TABLE_ROW[4]));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getTotalAnnualPremiumDeathTerminalWaiverPremiumOnPD()));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getTotalAnnualPremiumAccidentalDeathBenefit()));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getTotalAnnualPremiumCriticalIllnessBenefit()));
        table.addCell(PdfUtil.getRowCell(ipsOutputDO.getTotalAnnualPremiumTotal()));


        // The final row is one label cell plus a value spanning four columns, which together fill
        // the five columns.
        PdfPCell boldRowCell = PdfUtil.getBoldRowCell(PdfUtil.IPS_TABLE_ROW[5]);
        boldRowCell.setColspan(1);
        PdfPCell sum = PdfUtil.getBoldRowCell(ipsOutputDO.getTotalInstallmentPremiumPayable());
        sum.setColspan(4);
        table.addCell(boldRowCell);
        table.addCell(sum);

        document.add(table);
    }

    private void initData() {
        linkMapPolicyInfo = new LinkedHashMap<>();
        // Map keys are unique, so putting a label a second time would replace its value, not add a
        // row.
        linkMapPolicyInfo.put("Premium Payment Option", ":" + ipsOutputDO.getPremiumPaymentOption());
        linkMapPolicyInfo.put("Premium Frequency", ":" + ipsOutputDO.getPaymentFrequency());
        linkMapPolicyInfo.put("Premium Payment Term", ":" + ipsOutputDO.getPremiumPaymentTerm());
        linkMapPolicyInfo.put("Policy Term", ":" + ipsOutputDO.getPolicyTerm());
        linkMapPolicyInfo.put("Sum Assured on Death/Terminal Illness", ":" + ipsOutputDO.getSumAssured());
        linkMapPolicyInfo.put("Benefit Option", ":" + ipsOutputDO.getBenefitOption());
        linkMapPolicyInfo.put("Accidental Death(AD) Benefit Period", ":" + ipsOutputDO.getAccidentalDeathBenefitPeriod());
        linkMapPolicyInfo.put("Accidental Death(AD) Benefit", ":" + ipsOutputDO.getAccidentalDeathBenefit());
        linkMapPolicyInfo.put("Accelerated Critical Illness(ACI) Benefit period", ":" + ipsOutputDO.getAcceleratedCriticalIllnessBenefitPeriod());
        linkMapPolicyInfo.put("Critical Illness(CI) Benefit", ":" + ipsOutputDO.getCriticalIllnessBenefit());
        linkMapPolicyInfo.put("Payout Option", ":" + ipsOutputDO.getPayoutOption());


        // The match ignores case. Any option other than "Lump-sum" gets a fixed 10-year payout
        // term.
        if (ipsOutputDO.getPayoutOption().equalsIgnoreCase("Lump-sum")) {
            linkMapPolicyInfo.put("Payout Term", ":-");
        } else {
            linkMapPolicyInfo.put("Payout Term", ":10 years");
        }

        if (ipsOutputDO.getPayoutOption().equalsIgnoreCase("LumpSum and Income")) {
            long sumAssured = AppUtils.removeConvertLong(ipsOutputDO.getSumAssured());
            linkMapPolicyInfo.put("Lump Sum Percentage", ":" + ipsOutputDO.getLumpSumPercentage());
            // Example: percentage "40%" splits to "40". With a sum assured of 1000000, the amount
            // is 40 * 1000000 / 100 = 400000, truncated to long. A value without "%" is parsed
            // whole, and non-numeric text throws NumberFormatException.
            long lumpSumAmt = (long) (Double.parseDouble(ipsOutputDO.getLumpSumPercentage().split("%")[0]) * sumAssured / 100);
            linkMapPolicyInfo.put("Lump Sum Amount", ":Rs. " + lumpSumAmt);
            linkMapPolicyInfo.put("Income Percentage", ":" + ipsOutputDO.getIncomePercentage());
            // The remainder is spread over 10 years of 12 months, matching the payout term above.
            // Example: (1000000 - 400000) / 120 = 5000, using integer division.
            long monthlyIncome = (sumAssured - lumpSumAmt) / (10 * 12);
            linkMapPolicyInfo.put("Income Amount* (Per Month)", ": Rs. " + monthlyIncome);
        }

        // An empty key with an empty value prints as a blank spacer row.
        linkMapPolicyInfo.put("", "");
        linkMapPolicyInfo.put("Waiver of Premium on Permanent Disability(PD) due to accident", ": All future premiums payable in the policy");

        laInfoHashMap = new LinkedHashMap<>();
        laInfoHashMap.put("Name/Buyer", ":" + ipsOutputDO.getPreparedFor());
        laInfoHashMap.put("", "");
        laInfoHashMap.put("Age", ":" + ipsOutputDO.getAge());
        laInfoHashMap.put("Gender", ":" + ipsOutputDO.getGender());
        laInfoHashMap.put("Smoker/Non-Smoker", ":"+ipsOutputDO.getSmoker());
        // A single space is used as the key because "" is already taken above; a second "" would
        // overwrite the first spacer instead of adding one.
        laInfoHashMap.put(" ", " ");


    }

}
