/*
 * Builds a benefit-illustration PDF from one CAOutputDO and then hands it to AppUtils.sharePDF.
 * The constructor stores the context and output object and fills an ordered label-to-value map
 * straight away. createPdf then opens a document through PdfUtil and writes, in order, the title
 * image, the info table built from that map, the reading guide, the policy details, the premium
 * summary, and, on a new page, a rate note and the maturity benefit table. Every section reads
 * from the same OutputDO, and the document is closed before it is shared.
 */
package com.elleria.calc.traditional.cashadvantage;

import android.content.Context;

import com.elleria.calc.R;
import com.elleria.calc.traditional.cashadvantage.model.CAOutputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.PdfUtil;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.util.LinkedHashMap;

public class CAPDFGenerator {
    private Context context;
    private CAOutputDO OutputDO;
    /**
     * A LinkedHashMap keeps insertion order, so the info table rows come out in the order initData
     * puts them in.
     */
    private LinkedHashMap<String,String> linkMapPolicyInfo;

    /**
     * initData runs here, so the map exists before createPdf needs it. Its values are strings
     * fixed at construction, so later changes to the output object do not reach the info table.
     */
    public CAPDFGenerator(Context context,CAOutputDO caodo) {
        this.context = context;
        this.OutputDO = caodo;
        initData();
    }

    public void createPdf(){
        Document document;
        try {
            document = PdfUtil.initDocument(context);
            // The title is the entry at index 7 of PdfUtil.PRODUCT_NAME.
            PdfUtil.addTopImageTitle(document,context, PdfUtil.PRODUCT_NAME[7]);
            PdfUtil.addInfoTable(document,linkMapPolicyInfo);
            addTextHeader(document);
            addPolicyDetailTable(document);
            addPremiumSummeryTable(document);
            // newPage forces the rate note and the maturity table to start on a fresh page.
            document.newPage();
            Paragraph paragraph = new Paragraph(context.getString(R.string.lakshy_pdf_rate), PdfUtil.fontBold(11));
            paragraph.setAlignment(Element.ALIGN_LEFT);
            document.add(paragraph);
            addMaturityBenfitTable(document);
            // close finishes the PDF output, so it must come before sharePDF, or an incomplete
            // file would be shared.
            document.close();
            AppUtils.sharePDF(context);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }
    /**
     * Four columns hold two label/value pairs per row, with relative widths 1 : 0.7 : 1.6 : 0.7
     * across the full page width. The heading cell spans all four columns.
     */
    private void addPolicyDetailTable(Document document) throws DocumentException {
        PdfPTable table1 = new PdfPTable(4);
        table1.setWidthPercentage(100);
        table1.setWidths(new float[]{1,0.7f,1.6f,0.7f});
        table1.setSpacingBefore(12f);

        PdfPCell cell1 = PdfUtil.getBoldRowCell("Policy Details");
        cell1.setColspan(4);
        table1.addCell(cell1);

        table1.addCell(PdfUtil.getBoldRowCell("Policy Option"));
        table1.addCell(PdfUtil.getRowCell(OutputDO.getPolicyOption()));

        table1.addCell(PdfUtil.getBoldRowCell("Sum Assured at Maturity"));
        // longValue drops any fraction before formatting, so 250000.75 becomes 250000. The result
        // is passed through formatAmt and then placed into the rupee_amount string resource.
        table1.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(OutputDO.getSumAssuredOnMaturity().longValue()))));

        table1.addCell(PdfUtil.getBoldRowCell("Bonus Type"));
        table1.addCell(PdfUtil.getRowCell(OutputDO.getBonusType()));

        table1.addCell(PdfUtil.getBoldRowCell("Sum Assured on Death (at inception of the policy)"));
        table1.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(OutputDO.getSumAssuredOnDeath().longValue()))));
        document.add(table1);
    }

    /**
     * Two columns. After the spanning heading, a blank label cell sits over the label column and
     * "Total Instalment Premium" heads the value column, so the three premium rows below line up
     * under that heading.
     */
    private void addPremiumSummeryTable(Document document) throws DocumentException {

        PdfPTable table3 = new PdfPTable(2);
        table3.setWidthPercentage(100);
        table3.setWidths(new float[]{1.2f,0.8f});
        table3.setSpacingBefore(12f);

        PdfPCell cell2 = PdfUtil.getBoldRowCell("Premium Summary");
        cell2.setColspan(2);
        table3.addCell(cell2);


        table3.addCell(PdfUtil.getBoldRowCell(""));
        table3.addCell(PdfUtil.getBoldRowCell("Total Instalment Premium"));


        table3.addCell(PdfUtil.getBoldRowCell("Instalment Premium without GST and Cesses, if any"));
        table3.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(OutputDO.getInstalmentPremiumWithoutGSTAndCessesTotalInstalmentPremium().longValue()))));


        table3.addCell(PdfUtil.getBoldRowCell("Instalment Premium with First Year GST and Cesses, if any"));
            table3.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(OutputDO.getInstalmentPremiumWithFirstYearGSTAndCessesTotalInstalmentPremium().longValue()))));



        table3.addCell(PdfUtil.getBoldRowCell("Instalment Premium with GST and Cesses, if any 2nd Year Onwards"));
                table3.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(OutputDO.getInstalmentPremiumWithGSTAndCessesTotalInstalmentPremium().longValue()))));

        document.add(table3);
    }

    /**
     * Map keys must be distinct, because a repeated key replaces the earlier entry instead of
     * adding a row. That is why the blank spacer rows use "", " " and "  " as three different
     * keys. Each value is prefixed with ":" so it reads as the right-hand side of "label: value".
     */
    private void initData(){

        linkMapPolicyInfo = new LinkedHashMap<>();
        linkMapPolicyInfo.put("Name of the Prospect/Policyholder",":"+OutputDO.getNameOfTheProspect());
        linkMapPolicyInfo.put("Age of the Policyholder",":"+OutputDO.getProspectAge());
        linkMapPolicyInfo.put("Gender of the Policyholder",":"+OutputDO.getProspectGender());
        linkMapPolicyInfo.put("","");

        linkMapPolicyInfo.put("Name of the Life Assured",":"+OutputDO.getNameOfTheLifeAssured());
        linkMapPolicyInfo.put("Age of the Life Assured",":"+OutputDO.getLifeAssuredAge());
        linkMapPolicyInfo.put("Gender of the Life Assured",":"+OutputDO.getLifeAssuredGender());
        // The GST rows sit between the life-assured and term rows only because of insertion order.
        // Moving a put call moves its row in the table.
        linkMapPolicyInfo.put("GST Rate and Cesses, if any for Year 1" ,":"+OutputDO.getApplicableTaxRate1());   //GST
        linkMapPolicyInfo.put("Policy Term",":"+OutputDO.getPolicyTerm());
        linkMapPolicyInfo.put("GST Rate and Cesses, if any for Year 2 Onwards" ,":"+OutputDO.getApplicableTaxRate2());   //GST
        linkMapPolicyInfo.put("Premium Payment Term",":"+OutputDO.getPremiumPaymentTerm());
        // The premium amount is truncated to a long, formatted, and wrapped in the rupee_amount
        // resource, the same way the amounts in the policy detail table are.
        linkMapPolicyInfo.put("Amount of Instalment Premium",":"+context.getString(R.string.rupee_amount,AppUtils.formatAmt(OutputDO.getAmountOfInstalmentPremium().longValue())));
        linkMapPolicyInfo.put("Mode of payment of premium",":"+OutputDO.getPremiumPaymentMode());
        linkMapPolicyInfo.put(" ","");

        linkMapPolicyInfo.put("Cash Benefit Mode" , ":" +OutputDO.getCashBenefitMode());
       linkMapPolicyInfo.put("  ","");

    }

    /**
     * Adds a bold heading with 12pt spacing above it, followed by the explanatory text from the
     * table_read_pdf resource. Both paragraphs are left aligned.
     */
    public void addTextHeader(Document document) throws DocumentException {

        //Benefit illustration
        Paragraph paragraph2 = new Paragraph("How to read and understand this benefit illustration?", PdfUtil.fontBold(11));
        paragraph2.setAlignment(Element.ALIGN_LEFT);
        paragraph2.setSpacingBefore(12f);
        Paragraph paragraph3 = new Paragraph(context.getString(R.string.table_read_pdf), PdfUtil.fontNormal(11));
        paragraph3.setAlignment(Element.ALIGN_LEFT);
        document.add(paragraph2);
        document.add(paragraph3);
    }

    /**
     * Three equal-width columns: a row label, the 4% value and the 8% value. These amounts go
     * through formatAmt only and are not wrapped in rupee_amount, unlike the other tables.
     */
    private void addMaturityBenfitTable(Document document) throws DocumentException {
        PdfPTable bonusTable = new PdfPTable(3);
        bonusTable.setWidthPercentage(100);
        bonusTable.setWidths(new float[]{1,1,1});
        bonusTable.setSpacingBefore(12f);

        PdfPCell cell5 = PdfUtil.getBoldRowCell("Benefit summary");
        cell5.setColspan(4);
        bonusTable.addCell(cell5);

        bonusTable.addCell(PdfUtil.getBoldRowCell(""));
        bonusTable.addCell(PdfUtil.getBoldRowCell("Benefits @ 4%"));
        bonusTable.addCell(PdfUtil.getBoldRowCell("Benefits @ 8%"));

        bonusTable.addCell(PdfUtil.getBoldRowCell("Total Guaranteed Cash Benefit"));
        bonusTable.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getTotalGuaranteedMaturityBenefit4().longValue())));
        bonusTable.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getTotalGuaranteedMaturityBenefit8().longValue())));

        bonusTable.addCell(PdfUtil.getBoldRowCell("Guaranteed Maturity Benefit (A)"));
        bonusTable.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getGuaranteedMaturityBenefit4().longValue())));
        bonusTable.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getGuaranteedMaturityBenefit8().longValue())));

        bonusTable.addCell(PdfUtil.getBoldRowCell("Estimated accumulated reversionary bonus (B)"));
        bonusTable.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getEstimatedAccumulatedReversionaryBonus4().longValue())));
        bonusTable.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getEstimatedAccumulatedReversionaryBonus8().longValue())));

        bonusTable.addCell(PdfUtil.getBoldRowCell("Terminal bonus (C)"));
        bonusTable.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getEstimatedTerminalBonus4().longValue())));
        bonusTable.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getEstimatedTerminalBonus8().longValue())));

        // The A+B+C total comes from its own getter and is not summed from the three rows above.
        bonusTable.addCell(PdfUtil.getBoldRowCell("Total maturity benefit (A+B+C)"));
        bonusTable.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getEstimatedTotalMaturityAmount4().longValue())));
        bonusTable.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(OutputDO.getEstimatedTotalMaturityAmount8().longValue())));
        document.add(bonusTable);
    }
}
