/*
 * Builds an insurance policy illustration as a PDF from a GIFTOutputDO and hands it to
 * AppUtils.sharePDF. The constructor fills an ordered map of policyholder and premium labels.
 * createPdf then writes these parts in order: a title image, that map as an info table, a header
 * paragraph, a policy-details table shaped by the policy option, and one of two premium summaries
 * chosen by whether a rider sum assured is present. The context is shared by every step, both for
 * string resources and for PdfUtil's document setup.
 */
package com.elleria.calc.traditional.gift;

import android.content.Context;

import com.elleria.calc.R;
import com.elleria.calc.traditional.gift.model.GIFTOutputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.PdfUtil;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.util.LinkedHashMap;

/**
 * Single-use builder: construct it with the output values, then call createPdf once to write and
 * share the file.
 */
public class GIFTPDFGenerator {
    private Context context;
    /**
     * Source of every printed value. The info map reads it at construction, while the tables read
     * it again in createPdf, so changes made in between appear only in the tables.
     */
    private GIFTOutputDO giftOutputDO;
    /**
     * Insertion order is the row order of the info table. Keys must be distinct, so a repeated key
     * would overwrite its earlier row rather than add a new one.
     */
    private LinkedHashMap<String, String> linkMapPolicyInfo;

    public GIFTPDFGenerator(Context context, GIFTOutputDO giftOutputDO) {
        this.context = context;
        this.giftOutputDO = giftOutputDO;
        // The map is built eagerly, so any failure while reading values here, such as a
        // non-numeric rider sum assured, stops construction itself.
        initData();
    }

    public void createPdf() {
        try {
            // PdfUtil opens the document and decides where it is written, and sharePDF later picks
            // up that same file.
            Document document = PdfUtil.initDocument(context);
            PdfUtil.addTopImageTitle(document, context, giftOutputDO.getNameOfTheProduct());
            PdfUtil.addInfoTable(document, linkMapPolicyInfo);
            addTextHeader(document);
            addPolicyDetailTable(document);
            // A rider counts as present only when its sum assured is non-null and non-empty. For
            // example, null or "" gives the two-column base summary, while "50000" gives the
            // four-column rider summary.
            if (giftOutputDO.getRiderSumAssured() != null && !giftOutputDO.getRiderSumAssured().isEmpty())
                addPremiumSummeryTableRider(document);
            else
                addPremiumSummeryTable(document);
            // Closing finishes writing the file, so it has to happen before the file is shared.
            document.close();
            AppUtils.sharePDF(context);
        } catch (DocumentException e) {
            // Only DocumentException is caught here, and that path neither closes nor shares the
            // document. Runtime errors such as NumberFormatException pass on to the caller.
            e.printStackTrace();
        }
    }

    private void initData() {
        linkMapPolicyInfo = new LinkedHashMap<>();
        // The colon is part of the value text, so each row of the info table reads as the label
        // followed by ":value".
        linkMapPolicyInfo.put("Name of the Prospect/Policyholder", ":" + giftOutputDO.getNameOfTheProspect());
        linkMapPolicyInfo.put("Age of the Policyholder", ":" + giftOutputDO.getProspectAge());
        linkMapPolicyInfo.put("Gender of the Policyholder", ":" + giftOutputDO.getProspectGender());
        // An empty key with an empty value adds a blank spacer row between the policyholder and
        // life assured groups.
        linkMapPolicyInfo.put("","");
        linkMapPolicyInfo.put("Name of the Life Assured", ":" + giftOutputDO.getNameOfTheLifeAssured());
        linkMapPolicyInfo.put("Age of the Life Assured", ":" + giftOutputDO.getLifeAssuredAge());
        linkMapPolicyInfo.put("Gender of the Life Assured", ":" + giftOutputDO.getLifeAssuredGender());
        linkMapPolicyInfo.put("Applicable Taxes for Year 1", ":" + giftOutputDO.getApplicableTax1());
        linkMapPolicyInfo.put("Policy Term", ":" + giftOutputDO.getPolicyTerm());
        linkMapPolicyInfo.put("Applicable Taxes for Year 2 Onwards", ":" + giftOutputDO.getApplicableTax2());
        linkMapPolicyInfo.put("Premium Payment Term", ":" + giftOutputDO.getPremiumPaymentTerm());
        // longValue drops any fraction before formatting, so 12345.67 prints as 12345 inside the
        // rupee_amount string.
        linkMapPolicyInfo.put("Amount of Instalment Premium", ":" + context.getString(R.string.rupee_amount, AppUtils.formatAmt(giftOutputDO.getAmountOfInstalmentPremium().longValue())));
        linkMapPolicyInfo.put("Frequency of Premium Payment", ":" + giftOutputDO.getPremiumPaymentFrequency());
        // A single space is used as the key here because the first spacer already uses "" and the
        // same key would replace it.
        linkMapPolicyInfo.put(" ", " ");
        if (giftOutputDO.getRiderSumAssured() != null && !giftOutputDO.getRiderSumAssured().isEmpty()) {
            linkMapPolicyInfo.put("Name of the Rider", ":" + giftOutputDO.getNameOfTheRider());
            // Long.parseLong accepts only a plain integer string. A value such as "50,000" or
            // "5000.5" throws NumberFormatException out of the constructor.
            linkMapPolicyInfo.put("Rider's Sum Assured", ":" + context.getString(R.string.rupee_amount, AppUtils.formatAmt(Long.parseLong(giftOutputDO.getRiderSumAssured()))));
        }
    }
    private void addPolicyDetailTable(Document document) throws DocumentException {
        // Four columns hold two label/value pairs per row. The relative widths of 1.0 and 1.6 give
        // the labels more room than the values.
        PdfPTable pdfPTable = new PdfPTable(4);
        pdfPTable.setWidthPercentage(100);
        float[] widths = {1.0f, .7f, 1.6f, .7f};
        pdfPTable.setWidths(widths);
        pdfPTable.setSpacingBefore(12);

        // The title spans all four columns, so it forms a full-width row of its own.
        PdfPCell pdfPCell = PdfUtil.getBoldRowCell("Policy Details");
        pdfPCell.setColspan(4);
        pdfPTable.addCell(pdfPCell);

        pdfPTable.addCell(PdfUtil.getBoldRowCell("Policy Option"));
        pdfPTable.addCell(PdfUtil.getRowCell(giftOutputDO.getPolicyOption()));
        // The option is matched case-insensitively against string resources. Any option other than
        // lump sum or income falls to the last branch.
        if (giftOutputDO.getPolicyOption().equalsIgnoreCase(context.getString(R.string.lump_sum))) {
            pdfPTable.addCell(PdfUtil.getBoldRowCell("Sum Assured on Maturity (Lump sum that will be paid on policy maturity)"));
            pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(AppUtils.getLong(giftOutputDO.getSumAssuredOnMaturity_LumpSum())))));
            pdfPTable.addCell(PdfUtil.getBoldRowCell("Sum Assured on Death (at inception of the policy)"));
            pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(AppUtils.getLong(giftOutputDO.getSumAssuredOnDeathAtInceptionOfThePolicy())))));
            // These two blank cells complete the second row (death label, death value, blank,
            // blank), so the table ends on a full row.
            pdfPTable.addCell("");
            pdfPTable.addCell("");

        } else if (giftOutputDO.getPolicyOption().equalsIgnoreCase(context.getString(R.string.income))) {
            pdfPTable.addCell(PdfUtil.getBoldRowCell("Guaranteed Income"));
            // Guaranteed income is read as a number and truncated by longValue, while the other
            // amounts go through AppUtils.getLong.
            pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(giftOutputDO.getGuaranteedIncome().longValue()))));
            pdfPTable.addCell(PdfUtil.getBoldRowCell("Sum Assured on Death (at inception of the policy)"));
            pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(AppUtils.getLong(giftOutputDO.getSumAssuredOnDeathAtInceptionOfThePolicy())))));
            // Plain String cells use the table's default cell style rather than PdfUtil's row
            // styling. Rows run option/income, then death/frequency, then blank, blank, period.
            pdfPTable.addCell("Frequency of Guaranteed Income");
            pdfPTable.addCell(giftOutputDO.getFrequencyOfGuaranteedIncome());
            pdfPTable.addCell("");
            pdfPTable.addCell("");
            pdfPTable.addCell("Income Period");
            pdfPTable.addCell(giftOutputDO.getIncomePeriod());
        } else {
            // Rows here run option/early income, then death/guaranteed income, then blank, blank,
            // frequency, then blank, blank, period. That is sixteen cells, which fill four
            // complete rows.
            pdfPTable.addCell(PdfUtil.getBoldRowCell("Guaranteed Early Income(Payable from year 2 during the policy term)"));
            pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(AppUtils.getLong(giftOutputDO.getGuaranteedEarlyIncome())))));
            pdfPTable.addCell(PdfUtil.getBoldRowCell("Sum Assured on Death (at inception of the policy)"));
            pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(AppUtils.getLong(giftOutputDO.getSumAssuredOnDeath())))));
            pdfPTable.addCell("Guaranteed Income");
            pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(giftOutputDO.getGuaranteedIncome().longValue()))));
            pdfPTable.addCell("");
            pdfPTable.addCell("");
            pdfPTable.addCell("Frequency of Guaranteed Income");
            pdfPTable.addCell(giftOutputDO.getFrequencyOfGuaranteedIncome());
            pdfPTable.addCell("");
            pdfPTable.addCell("");
            pdfPTable.addCell("Income Period");
            pdfPTable.addCell(giftOutputDO.getIncomePeriod());
        }
        // The table is added to the document only after all of its cells are in place.
        document.add(pdfPTable);
    }

    /**
     * Summary used when there is no rider. Its eight cells form four two-column rows: a blank cell
     * beside the "Total Instalment Premium" heading, then one row for each of the three premium
     * kinds.
     */
    private void addPremiumSummeryTable(Document document) throws DocumentException {
        // This repeats the rider test from createPdf. On that call path it is false, so the table
        // gets two columns.
        boolean hasRider = (giftOutputDO.getRiderSumAssured() != null && !giftOutputDO.getRiderSumAssured().isEmpty());
        PdfPTable pdfPTable = new PdfPTable(hasRider ? 4 : 2);
        pdfPTable.setWidthPercentage(100);
        float[] widths = {1.2f, .8f};
        pdfPTable.setWidths(widths);
        pdfPTable.setSpacingBefore(12);

        PdfPCell pdfPCell = PdfUtil.getBoldRowCell("Premium Summary");
        pdfPCell.setColspan(hasRider ? 4 : 2);
        pdfPTable.addCell(pdfPCell);

        pdfPTable.addCell(PdfUtil.getBoldRowCell(""));
        pdfPTable.addCell(PdfUtil.getBoldRowCell("Total Instalment Premium"));
        pdfPTable.addCell(PdfUtil.getBoldRowCell("Instalment Premium without GST and Cesses, if any"));

        // The without-GST total is parsed with Long.parseLong, so it must hold plain integer
        // digits.
        pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(Long.parseLong(giftOutputDO.getInstalmentPremiumWithoutGSTTotalInstallmentPremium())))));
        pdfPTable.addCell(PdfUtil.getBoldRowCell("Instalment Premium with First Year GST and Cesses, if any"));
        pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(AppUtils.getLong(giftOutputDO.getInstalmentPremiumWith1stYearGSTTotalInstallmentPremium())))));
        pdfPTable.addCell(PdfUtil.getBoldRowCell("Instalment Premium with GST and Cesses, if any 2nd Year Onwards"));
        pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(AppUtils.getLong(giftOutputDO.getInstalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium())))));
        document.add(pdfPTable);
    }

    /**
     * Summary used when there is a rider: a label column followed by base plan, rider and total
     * columns. The label column is twice as wide as each amount column.
     */
    private void addPremiumSummeryTableRider(Document document) throws DocumentException {
        if (giftOutputDO.getRiderSumAssured() != null)
            giftOutputDO.getRiderSumAssured().isEmpty();
        PdfPTable pdfPTable = new PdfPTable(4);
        pdfPTable.setWidthPercentage(100);
        float[] widths = {1.6f, .8f, .8f, .8f};
        pdfPTable.setWidths(widths);
        pdfPTable.setSpacingBefore(12);

        PdfPCell pdfPCell = PdfUtil.getBoldRowCell("Premium Summary");
        pdfPCell.setColspan(4);
        pdfPTable.addCell(pdfPCell);

        // The heading row starts with a blank cell above the label column, followed by the three
        // column titles.
        pdfPTable.addCell(PdfUtil.getBoldRowCell(""));
        pdfPTable.addCell(PdfUtil.getBoldRowCell("Base Plan"));

        pdfPTable.addCell(PdfUtil.getBoldRowCell("Riders"));
        pdfPTable.addCell(PdfUtil.getBoldRowCell("Total Instalment Premium"));

        pdfPTable.addCell(PdfUtil.getBoldRowCell("Instalment Premium without GST and Cesses, if any"));
        pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(Long.parseLong(giftOutputDO.getInstalmentPremiumWithoutGSTBasePlan())))));
        // The rider premium is read as a number and truncated by longValue, whereas the base plan
        // and total are read from strings.
        pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(giftOutputDO.getInstalmentPremiumWithoutGST_Rider().longValue()))));
        pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(Long.parseLong(giftOutputDO.getInstalmentPremiumWithoutGSTTotalInstallmentPremium())))));
        pdfPTable.addCell(PdfUtil.getBoldRowCell("Instalment Premium with First Year GST and Cesses, if any"));
        pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(AppUtils.getLong(giftOutputDO.getInstalmentPremiumWith1stYearGSTBasePlan())))));
        pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(giftOutputDO.getInstalmentPremiumWith1stYearGST_Rider().longValue()))));
        pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(AppUtils.getLong(giftOutputDO.getInstalmentPremiumWith1stYearGSTTotalInstallmentPremium())))));
        pdfPTable.addCell(PdfUtil.getBoldRowCell("Instalment Premium with GST and Cesses, if any 2nd Year Onwards"));
        pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(AppUtils.getLong(giftOutputDO.getInstalmentPremiumWithGST2ndYearOnWardsBasePlan())))));
        // The second-year rider cell shows a dash instead of an amount.
        pdfPTable.addCell(PdfUtil.getRowCell("-"));
        pdfPTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(AppUtils.getLong(giftOutputDO.getInstalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium())))));

        document.add(pdfPTable);
    }

    /**
     * Called by createPdf between the info table and the policy-details table. The title text
     * comes from a string resource and is set in bold at size 11.
     */
    public void addTextHeader(Document document) throws DocumentException {
        Paragraph paragraph = new Paragraph(context.getString(R.string.gift_pdf_table_title), PdfUtil.fontBold(11));
        paragraph.setAlignment(Element.ALIGN_MIDDLE);
        paragraph.setSpacingBefore(12);
        document.add(paragraph);
    }
}
