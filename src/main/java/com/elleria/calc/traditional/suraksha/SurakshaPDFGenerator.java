/*
 * Builds a PDF benefit illustration from one SurakshaOutputDO and passes it on for sharing. The
 * constructor keeps the context and the output object, then fills an ordered label-to-value map
 * for the policy info block. createPdf then appends blocks in a fixed order: the title image, that
 * info table, an explanatory header, and the policy-detail and premium-summary tables. A second
 * page follows with a rate heading and the benefit table. The context supplies string resources
 * throughout. Every figure is read directly from the output object, and nothing is calculated
 * here.
 */
package com.elleria.calc.traditional.suraksha;

import android.content.Context;

import com.elleria.calc.R;
import com.elleria.calc.traditional.suraksha.model.SurakshaOutputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.PdfUtil;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.util.LinkedHashMap;

public class SurakshaPDFGenerator {
    private Context context;
    private SurakshaOutputDO surakshaOutputDO;
    /**
     * Insertion-ordered, so the info table lists rows in exactly the order initData adds them;
     * filled once by the constructor and only read afterwards.
     */
    private LinkedHashMap<String, String> linkMapPolicyInfo;

    public SurakshaPDFGenerator(Context context, SurakshaOutputDO surakshaOutputDO) {
        this.context = context;
        this.surakshaOutputDO = surakshaOutputDO;
        // Running this in the constructor reads every info getter at construction time, so the map
        // holds string snapshots, and an exception from a getter aborts construction rather than
        // createPdf.
        initData();
    }

    public void createPdf() {
        try {
            Document document = PdfUtil.initDocument(context);
            //TOP IMAGE
            PdfUtil.addTopImageTitle(document, context, PdfUtil.PRODUCT_NAME[5]);

            // The info block comes straight after the title, before any explanatory text, so the
            // prospect and policy basics lead the first page.
            PdfUtil.addInfoTable(document, linkMapPolicyInfo);

            this.addTextHeader(document);

            this.addPolicyDetailTable(document);

            this.addPremiumSummeryTable(document);

            // Forces a page break so the rate heading and benefit table start together on a fresh
            // second page.
            document.newPage();

            Paragraph paragraph = new Paragraph(context.getString(R.string.lakshy_pdf_rate), PdfUtil.fontBold(11));
            paragraph.setAlignment(Element.ALIGN_LEFT);
            document.add(paragraph);

            this.addPremiumTable(document);

            // Closing finishes the document before sharePDF runs. If any earlier step throws
            // DocumentException, control jumps to the catch, so neither close nor sharePDF runs.
            document.close();
            AppUtils.sharePDF(context);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    private void  initData() {
        linkMapPolicyInfo = new LinkedHashMap<>();
        // Each value gets a leading colon so it reads as "label : value". A null object returned
        // by a getter becomes the text ":null" through string concatenation.
        linkMapPolicyInfo.put("Name of the Prospect/Policyholder", ":" + surakshaOutputDO.getNameOfTheProspect());
        linkMapPolicyInfo.put("Age of the Policyholder", ":" + surakshaOutputDO.getProspectAge());
        linkMapPolicyInfo.put("Gender of the Policyholder", ":" + surakshaOutputDO.getProspectGender());
        // Spacer entry. It and the one at the end use different keys, because putting a repeated
        // key would replace the earlier value in place and the second spacer row would vanish.
        linkMapPolicyInfo.put("", "");
        linkMapPolicyInfo.put("Name of the Life Assured", ":" + surakshaOutputDO.getNameOfTheLifeAssured());
        linkMapPolicyInfo.put("Age of the Life Assured", ":" + surakshaOutputDO.getLifeAssuredAge());
        linkMapPolicyInfo.put("Gender of the Life Assured", ":" + surakshaOutputDO.getLifeAssuredGender());
        linkMapPolicyInfo.put("Applicable Taxes for Year 1", ":" + surakshaOutputDO.getApplicableTaxRate1());
        linkMapPolicyInfo.put("Policy Term", ":" + surakshaOutputDO.getPolicyTerm());
        linkMapPolicyInfo.put("Applicable Taxes for Year 2 Onwards", ":" + surakshaOutputDO.getApplicableTaxRate2());
        linkMapPolicyInfo.put("Premium Payment Term", ":" + surakshaOutputDO.getPremiumPaymentTerm());
        linkMapPolicyInfo.put("Amount of Instalment Premium", ":" + surakshaOutputDO.getAmountOfInstalmentPremium());
        linkMapPolicyInfo.put("Mode of payment of premium", ":" + surakshaOutputDO.getPremiumPaymentMode());
        linkMapPolicyInfo.put(" ", " ");
    }

    private void addPolicyDetailTable(Document document) throws DocumentException {
        PdfPTable policySummery = new PdfPTable(4);
        policySummery.setWidthPercentage(100);
        // Relative widths summing to 4.0: the label columns get 1/4 = 25% and 1.6/4 = 40% of the
        // page width, and each value column gets 0.7/4 = 17.5%.
        policySummery.setWidths(new float[]{1f, .7f, 1.6f, 0.7f});
        policySummery.setSpacingBefore(12f);
        PdfPCell cellhead = PdfUtil.getBoldRowCell("Policy Details");
        // Spanning all four columns makes the title fill the first row alone. The eight cells
        // after it form two rows of label/value pairs side by side, so every row is complete.
        cellhead.setColspan(4);
        policySummery.addCell(cellhead);
        policySummery.addCell(PdfUtil.getBoldRowCell("Policy Option"));
        policySummery.addCell(PdfUtil.getRowCell(surakshaOutputDO.getPolicyOption()));
        policySummery.addCell(PdfUtil.getBoldRowCell("Sum Assured at Maturity"));
        // longValue drops any fractional part before formatting, so an amount of 1234.99 would
        // print as 1234 inside the rupee_amount template. A null amount throws here.
        policySummery.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(surakshaOutputDO.getSumAssuredAtMaturityGuaranteedMaturityBenefit().longValue()))));
        policySummery.addCell(PdfUtil.getBoldRowCell("Bonus Type"));
        policySummery.addCell(PdfUtil.getRowCell(surakshaOutputDO.getBonusType()));
        policySummery.addCell(PdfUtil.getBoldRowCell("Sum Assured on Death (at inception of the policy)"));
        policySummery.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(surakshaOutputDO.getSumAssuredOnDeathAtInceptionOfThePolicy().longValue()))));
        document.add(policySummery);
    }


    private void addPremiumSummeryTable(Document document) throws DocumentException {
        PdfPTable premiumSummery = new PdfPTable(4);
        premiumSummery.setWidthPercentage(100);
        // Widths also sum to 4.0: the description column takes 50%, base plan and total 20% each,
        // and the riders column only 10%.
        premiumSummery.setWidths(new float[]{2f, .8f, .4f, 0.8f});
        premiumSummery.setSpacingBefore(12f);
        PdfPCell cellhead1 = PdfUtil.getBoldRowCell("Premium Summary");
        cellhead1.setColspan(4);
        premiumSummery.addCell(cellhead1);

        // Blank corner cell that keeps the four column headings aligned over the value columns of
        // the rows below.
        premiumSummery.addCell(PdfUtil.getBoldRowCell(""));
        premiumSummery.addCell(PdfUtil.getBoldRowCell("Base Plan"));
        premiumSummery.addCell(PdfUtil.getBoldRowCell("Riders"));
        premiumSummery.addCell(PdfUtil.getBoldRowCell("Total Instalment Premium"));


        premiumSummery.addCell(PdfUtil.getBoldRowCell("Instalment Premium without GST and Cesses, if any"));
        premiumSummery.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(surakshaOutputDO.getIPWithoutApplicableTaxesBasePlan().longValue()))));
        // Rider values are already strings and are placed as-is in a bold cell, with no rupee
        // formatting or truncation, unlike the amounts beside them.
        premiumSummery.addCell(PdfUtil.getBoldRowCell(surakshaOutputDO.getIPWithoutApplicableTaxesRiders()));
        premiumSummery.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(surakshaOutputDO.getIPWithoutApplicableTaxesTotalInstalmentPremium().longValue()))));


        premiumSummery.addCell(PdfUtil.getBoldRowCell("Instalment Premium with First Year GST and Cesses, if any"));
        premiumSummery.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(surakshaOutputDO.getIPWithFirstYearApplicableTaxesBasePlan().longValue()))));
        premiumSummery.addCell(PdfUtil.getBoldRowCell(surakshaOutputDO.getIPWithFirstYearApplicableTaxesRiders()));
        premiumSummery.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(surakshaOutputDO.getIPWithFirstYearApplicableTaxesTotalInstalmentPremium().longValue()))));


        premiumSummery.addCell(PdfUtil.getBoldRowCell("Instalment Premium with GST and Cesses, if any 2nd Year Onwards"));
        premiumSummery.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(surakshaOutputDO.getIPWithApplicableTaxes2ndYearOnwardsBasePlan().longValue()))));
        premiumSummery.addCell(PdfUtil.getBoldRowCell(surakshaOutputDO.getIPWithApplicableTaxes2ndYearOnwardsRiders()));
        premiumSummery.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(surakshaOutputDO.getIPWithApplicableTaxes2ndYearOnwardsTotalInstalmentPremium().longValue()))));

        document.add(premiumSummery);
    }


    public void addTextHeader(Document document) throws DocumentException {

        Paragraph paragraph1 = new Paragraph("How to read and understand this benefit illustration?", PdfUtil.fontBold(11));
        paragraph1.setAlignment(Element.ALIGN_LEFT);
        // Uses the same 12-point spacing as the tables, so the header is separated from the info
        // table above it like the other blocks.
        paragraph1.setSpacingBefore(12f);

        Paragraph paragraph2 = new Paragraph(context.getString(R.string.table_read_pdf), PdfUtil.fontNormal(11));
        paragraph2.setAlignment(Element.ALIGN_LEFT);

        document.add(paragraph1);
        document.add(paragraph2);
    }

    private void addPremiumTable(Document document) throws DocumentException {
        PdfPTable lshyBenefit = new PdfPTable(3);
        lshyBenefit.setWidthPercentage(100);
        // Equal weights split the width into thirds: one label column and one column for each of
        // the two benefit rates.
        lshyBenefit.setWidths(new float[]{1f, 1f, 1f});
        lshyBenefit.setSpacingBefore(12f);

        PdfPCell cellhead = PdfUtil.getBoldRowCell("Benefit summary");
        cellhead.setColspan(3);
        // The cell count matches complete rows: one spanning title, three headings, then six rows
        // of three cells each.
        lshyBenefit.addCell(cellhead);
        lshyBenefit.addCell(PdfUtil.getBoldRowCell(""));
        lshyBenefit.addCell(PdfUtil.getBoldRowCell("Benefits @ 4%"));
        lshyBenefit.addCell(PdfUtil.getBoldRowCell("Benefits @ 8%"));
        // The total is displayed exactly as supplied by the output object. This table does not add
        // rows (i) and (ii), so a mismatch would appear unchanged in the PDF.
        lshyBenefit.addCell(PdfUtil.getBoldRowCell("Total Guaranteed Maturity Benefit (A)=(i)+(ii)"));
        // Benefit amounts use formatAmt without the rupee_amount template, so unlike the earlier
        // tables they print as bare numbers, with any fraction dropped by longValue.
        lshyBenefit.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(surakshaOutputDO.getTotalGuaranteedMaturityBenefit4().longValue())));
        lshyBenefit.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(surakshaOutputDO.getTotalGuaranteedMaturityBenefit8().longValue())));
        lshyBenefit.addCell(PdfUtil.getBoldRowCell("Guaranteed Maturity Benefit (i)"));
        lshyBenefit.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(surakshaOutputDO.getGuaranteedMaturityBenefit4().longValue())));
        lshyBenefit.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(surakshaOutputDO.getGuaranteedMaturityBenefit8().longValue())));
        lshyBenefit.addCell(PdfUtil.getBoldRowCell("Guaranteed Additions (ii)"));
        lshyBenefit.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(surakshaOutputDO.getGuaranteedAdditions4().longValue())));
        lshyBenefit.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(surakshaOutputDO.getGuaranteedAdditions8().longValue())));
        lshyBenefit.addCell(PdfUtil.getBoldRowCell("Estimated accumulated reversionary bonus"));
        lshyBenefit.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(surakshaOutputDO.getEstimatedAccumulatedReversionaryBonus4().longValue())));
        lshyBenefit.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(surakshaOutputDO.getEstimatedAccumulatedReversionaryBonus8().longValue())));
        lshyBenefit.addCell(PdfUtil.getBoldRowCell("Estimated Terminal Bonus"));
        lshyBenefit.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(surakshaOutputDO.getEstimatedTerminalBonus4().longValue())));
        lshyBenefit.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(surakshaOutputDO.getEstimatedTerminalBonus8().longValue())));
        lshyBenefit.addCell(PdfUtil.getBoldRowCell("Estimated Total Maturity Amount"));
        lshyBenefit.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(surakshaOutputDO.getEstimatedTotalMaturityAmount4().longValue())));
        lshyBenefit.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(surakshaOutputDO.getEstimatedTotalMaturityAmount8().longValue())));
        // The table is added only after all 24 cells are in place, so the benefit summary is
        // complete before close is called.
        document.add(lshyBenefit);
    }
}
