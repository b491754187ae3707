/*
 * Builds a multi-section illustration PDF from one FPOutputDO and hands it on through
 * AppUtils.sharePDF. The constructor stores the context and output object and at once fills an
 * ordered label-to-value map for the header info table, so that map reflects the output object as
 * it was at construction, while the table helpers read the output object again when createPdf
 * runs. createPdf calls each section builder in page order; each builds one iText table or
 * paragraph pair, adds it to the shared Document and lets DocumentException rise to createPdf.
 * Amounts pass through longValue and AppUtils.formatAmt, and most are wrapped in the rupee_amount
 * string resource.
 */
package com.elleria.calc.traditional.futureperfect;

import android.content.Context;

import com.elleria.calc.R;
import com.elleria.calc.traditional.futureperfect.model.FPOutputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.PdfUtil;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.util.LinkedHashMap;

public class FPPDFGenerator {
    /**
     * Supplies string resources and is passed to PdfUtil and AppUtils; it must be set before
     * initData runs, since initData reads R.string.rupee_amount through it.
     */
    private Context context;
    /**
     * Read twice: once at construction to build the info map, and again by every table builder
     * when createPdf runs.
     */
    private FPOutputDO OutputDO;
    /**
     * Insertion-ordered, so iterating it yields entries in exactly the order initData puts them; a
     * HashMap would not keep that order.
     */
    private LinkedHashMap<String, String> linkMapPolicyInfo;

    public FPPDFGenerator(Context context, FPOutputDO outputDO) {
        this.context = context;
        this.OutputDO = outputDO;
        // Must come after both assignments, because initData dereferences context and OutputDO.
        initData();
    }

    /**
     * Steps run in page order: title, info table, reading guide, policy and premium tables, then a
     * new page with the rate note and benefit table. Only DocumentException is caught; on that
     * path nothing is shared. Runtime errors such as a null amount propagate to the caller. The
     * document, and so its file, is closed either way.
     */
    public void createPdf() {
        Document document = PdfUtil.initDocument(context);
        try {
            // The title goes first so it tops page one; its text is taken from index 8 of
            // PdfUtil.PRODUCT_NAME.
            PdfUtil.addTopImageTitle(document, context, PdfUtil.PRODUCT_NAME[8]);
            PdfUtil.addInfoTable(document, linkMapPolicyInfo);
            addTextHeader(document);
            addPolicyDetailTable(document);
            addPremiumSummeryTable(document);
            document.newPage();
            Paragraph paragraph_rate = new Paragraph(context.getString(R.string.lakshy_pdf_rate), PdfUtil.fontBold(11));
            paragraph_rate.setAlignment(Paragraph.ALIGN_LEFT);
            document.add(paragraph_rate);
            addMaturityBenfitTable(document);
            // Closing here finishes writing the PDF before AppUtils.sharePDF is called.
            document.close();
            AppUtils.sharePDF(context);
        } catch (DocumentException e) {
            e.printStackTrace();
        } finally {
            // On success the document was already closed above, so this check skips a second
            // close.
            if (document.isOpen())
                document.close();
        }
    }

    /**
     * Four columns hold two label/value pairs per row, filled left to right as cells are added, so
     * the eight cells after the title form two rows: option beside maturity sum, then bonus type
     * beside death sum.
     */
    private void addPolicyDetailTable(Document document) throws DocumentException {
        PdfPTable table = new PdfPTable(4);
        table.setWidthPercentage(100);
        // Relative widths summing to 4.0, giving 25%, 17.5%, 40% and 17.5% of the full-width
        // table; the wide third column holds the long death-sum label.
        table.setWidths(new float[]{1, 0.7f, 1.6f, 0.7f});
        table.setSpacingBefore(12.0f);
        PdfPCell cell = PdfUtil.getBoldRowCell("Policy Details");
        // Spanning all four columns puts the title on its own row, so the first pair starts at
        // column one.
        cell.setColspan(4);
        table.addCell(cell);
        table.addCell(PdfUtil.getBoldRowCell("Policy Option"));
        table.addCell(PdfUtil.getRowCell(OutputDO.getPolicyOption()));
        table.addCell(PdfUtil.getBoldRowCell("Sum Assured at Maturity"));
        // longValue drops any fraction before formatting, e.g. a Double of 250000.75 becomes
        // 250000; a null amount throws here and the exception leaves createPdf.
        table.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(OutputDO.getSumAssuredOnMaturity().longValue()))));
        table.addCell(PdfUtil.getBoldRowCell("Bonus Type"));
        table.addCell(PdfUtil.getRowCell(OutputDO.getBonusType()));
        table.addCell(PdfUtil.getBoldRowCell("Sum Assured on Death (at inception of the policy)"));
        table.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(OutputDO.getSumAssuredOnDeath().longValue()))));
        document.add(table);
    }

    /**
     * Two-column grid: a title row, a header row with a blank corner over the label column, then
     * three label/value rows.
     */
    private void addPremiumSummeryTable(Document document) throws DocumentException {
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        // 1.2 and 0.8 out of a 2.0 total split the width 60% and 40%.
        table.setWidths(new float[]{1.2f, 0.8f});
        table.setSpacingBefore(12.0f);
        PdfPCell cell = PdfUtil.getBoldRowCell("Premium Summary");
        cell.setColspan(2);
        table.addCell(cell);
        // The empty bold cell sits over the label column so the header lands over the value
        // column.
        table.addCell(PdfUtil.getBoldRowCell(""));
        table.addCell(PdfUtil.getBoldRowCell("Total Instalment Premium"));
        table.addCell(PdfUtil.getBoldRowCell("Instalment Premium without GST and Cesses, if any"));
        table.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(OutputDO.getInstalmentPremiumWithoutGSTAndCessesTotalInstalmentPremium().longValue()))));
        table.addCell(PdfUtil.getBoldRowCell("Instalment Premium with First Year GST and Cesses, if any"));
        table.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(OutputDO.getInstalmentPremiumWithFirstYearGSTAndCessesTotalInstalmentPremium().longValue()))));
        table.addCell(PdfUtil.getBoldRowCell("Instalment Premium with GST and Cesses, if any 2nd Year Onwards"));
        table.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(OutputDO.getInstalmentPremiumWithGSTAndCessesTotalInstalmentPremium().longValue()))));
        document.add(table);
    }

    /**
     * Called only from the constructor; each value is ":" plus the getter result, so a null object
     * field prints as ":null" rather than failing, except the instalment amount, which calls
     * longValue and throws on null.
     */
    private void initData() {
        linkMapPolicyInfo = new LinkedHashMap<>();
        linkMapPolicyInfo.put("Name of the Prospect/Policyholder", ":" + OutputDO.getNameOfTheProspect());
        linkMapPolicyInfo.put("Age of the Policyholder", ":" + OutputDO.getProspectAge());
        linkMapPolicyInfo.put("Gender of the Policyholder", ":" + OutputDO.getProspectGender());
        // Blank spacer row; the later spacer uses a single-space key because putting "" again
        // would overwrite this entry in place instead of adding a second blank row.
        linkMapPolicyInfo.put("", "");
        linkMapPolicyInfo.put("Name of the Life Assured", ":" + OutputDO.getNameOfTheLifeAssured());
        linkMapPolicyInfo.put("Age of the Life Assured", ":" + OutputDO.getLifeAssuredAge());
        linkMapPolicyInfo.put("Gender of the Life Assured", ":" + OutputDO.getLifeAssuredGender());
        linkMapPolicyInfo.put("GST Rate and Cesses, if any for Year 1", ":" + OutputDO.getApplicableTaxRate1());
        linkMapPolicyInfo.put("Policy Term", ":" + OutputDO.getPolicyTerm());
        linkMapPolicyInfo.put("GST Rate and Cesses, if any for Year 2 Onwards", ":" + OutputDO.getApplicableTaxRate2());
        linkMapPolicyInfo.put("Premium Payment Term", ":" + OutputDO.getPremiumPaymentTerm());
        linkMapPolicyInfo.put("Amount of Instalment Premium", ":" + context.getString(R.string.rupee_amount, AppUtils.formatAmt(OutputDO.getAmountOfInstalmentPremium().longValue())));
        linkMapPolicyInfo.put("Mode of payment of premium", ":" + OutputDO.getPremiumPaymentMode());
        // Trailing spacer; its key must stay distinct from the earlier blank key for the reason
        // given there.
        linkMapPolicyInfo.put(" ", "");
    }

    /**
     * Public, unlike the other section builders; adds a bold heading with 12 points of space above
     * it, then the body text from R.string.table_read_pdf, both left-aligned at size 11.
     */
    public void addTextHeader(Document document) throws DocumentException {
        Paragraph paragraph = new Paragraph("How to read and understand this benefit illustration?", PdfUtil.fontBold(11));
        paragraph.setAlignment(Paragraph.ALIGN_LEFT);
        paragraph.setSpacingBefore(12.0f);
        Paragraph paragraph_table_info = new Paragraph(context.getString(R.string.table_read_pdf), PdfUtil.fontNormal(11));
        paragraph_table_info.setAlignment(Paragraph.ALIGN_LEFT);
        document.add(paragraph);
        document.add(paragraph_table_info);
    }

    /**
     * Three equal columns: row label, value under the 4% header, value under the 8% header; each
     * data row adds exactly three cells so the rows stay aligned.
     */
    private void addMaturityBenfitTable(Document document) throws DocumentException {
        PdfPTable table = new PdfPTable(3);
        table.setWidthPercentage(100);
        table.setWidths(new float[]{1, 1, 1});
        table.setSpacingBefore(12.0f);
        PdfPCell cell = PdfUtil.getBoldRowCell("Benefit summary");
        cell.setColspan(4);
        table.addCell(cell);
        table.addCell(PdfUtil.getBoldRowCell(""));
        table.addCell(PdfUtil.getBoldRowCell("Benefits @ 4%"));
        table.addCell(PdfUtil.getBoldRowCell("Benefits @ 8%"));
        // The total row comes before the two parts it sums, (i) and (ii); values in this table use
        // formatAmt alone, without the rupee_amount wrapper of the other tables.
        table.addCell(PdfUtil.getBoldRowCell("Total Guaranteed Maturity Benefit (A)=(i)+(ii)"));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getTotalGuaranteedMaturityBenefit4().longValue())));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getTotalGuaranteedMaturityBenefit8().longValue())));
        table.addCell(PdfUtil.getBoldRowCell("Guaranteed Maturity Benefit(i)"));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getGuaranteedMaturityBenefit4().longValue())));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getGuaranteedMaturityBenefit8().longValue())));
        table.addCell(PdfUtil.getBoldRowCell("Guaranteed Additions (ii)"));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getGuaranteedAdditions4().longValue())));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getGuaranteedAdditions8().longValue())));
        table.addCell(PdfUtil.getBoldRowCell("Estimated Accumulated Reversionary Bonus"));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getEstimatedAccumulatedReversionaryBonus4().longValue())));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getEstimatedAccumulatedReversionaryBonus8().longValue())));
        table.addCell(PdfUtil.getBoldRowCell("Estimated Terminal Bonus"));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getEstimatedTerminalBonus4().longValue())));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getEstimatedTerminalBonus8().longValue())));
        // Last row; the table is added to the document only after all its cells are in place.
        table.addCell(PdfUtil.getBoldRowCell("Estimated Total Maturity Amount"));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getEstimatedTotalMaturityAmount4().longValue())));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getEstimatedTotalMaturityAmount8().longValue())));
        document.add(table);
    }
}
