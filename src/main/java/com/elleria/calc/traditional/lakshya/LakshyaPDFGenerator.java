/*
 * Builds a benefit-illustration PDF from a calculated output object and then shares it. The
 * constructor fills an ordered label-to-value map for the header info table. createPdf writes the
 * title, that table, a reading guide, the policy details and the premium summary on the first
 * page. A new page then starts with the rate note, followed by one benefit summary table for
 * product code E25, or by survival and maturity tables for any other code. Each table helper reads
 * the BSOutput nested in the output object and formats amounts through AppUtils.getLong and
 * formatAmt.
 */
package com.elleria.calc.traditional.lakshya;

import android.content.Context;

import com.elleria.calc.R;
import com.elleria.calc.traditional.lakshya.model.BSOutput;
import com.elleria.calc.traditional.lakshya.model.LakshyaOutputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.PdfUtil;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.util.LinkedHashMap;

public class LakshyaPDFGenerator {
    private Context context;
    private LakshyaOutputDO lakshyaOutputDO;
    /**
     * Insertion-ordered so the info table rows appear in the order initData adds them; it is
     * filled once, from the constructor.
     */
    private LinkedHashMap<String, String> linkMapPolicyInfo;
    /**
     * Must be non-null, because equalsIgnoreCase is called on it when choosing between the E25
     * tables and the other tables.
     */
    private String productCode ;

    public LakshyaPDFGenerator(Context context, LakshyaOutputDO lakshyaOutputDO, String productCode) {
        this.context = context;
        this.lakshyaOutputDO = lakshyaOutputDO;
        this.productCode = productCode;
        // initData reads both context and the output object, so it runs after they are assigned.
        initData();
    }

    /**
     * Only DocumentException is caught. When one is thrown, the document is not closed and nothing
     * is shared.
     */
    public void createPdf() {
        try {
            Document document = PdfUtil.initDocument(context);
            PdfUtil.addTopImageTitle(document, context, PdfUtil.PRODUCT_NAME[3]);
            PdfUtil.addInfoTable(document, linkMapPolicyInfo);
            addTextHeader(document);
            addPolicyDetailTable(document);
            addPremiumSummeryTable(document);
            // The page break keeps the rate note and benefit tables apart from the policy and
            // premium summary on page one.
            document.newPage();
            Paragraph benefitIllustration = new Paragraph(context.getString(R.string.lakshy_pdf_rate), PdfUtil.fontBold(11));
            benefitIllustration.setAlignment(Element.ALIGN_LEFT);
            document.add(benefitIllustration);

            // Product code E25 gets one combined benefit summary table. Every other code gets the
            // survival table followed by the maturity table.
            if(productCode.equalsIgnoreCase("E25")){
                addPremiumTable(document);
            }else{
                addLifelongIncomeTable(document);
                addMaturityBenfitTable(document);
            }

            // Closing completes the PDF output, so it has to happen before the share call.
            document.close();

            AppUtils.sharePDF(context);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }


    /**
     * Four columns hold two label/value pairs per row. The 1 : .7 : 1.6 : .7 widths give the
     * second label the widest column. After the header spanning all four columns, eight cells fill
     * exactly two rows.
     */
    private void addPolicyDetailTable(Document document) throws DocumentException {
        PdfPTable table = new PdfPTable(4);
        table.setWidthPercentage(100);

        float[] columnWidths = {1f, .7f, 1.6f, .7f};
        table.setWidths(columnWidths);
        table.setSpacingBefore(12f);
        BSOutput bsOutput = lakshyaOutputDO.getBSOutput();

        PdfPCell cellHeader = PdfUtil.getBoldRowCell("Policy Details");
        cellHeader.setColspan(4);
        table.addCell(cellHeader);

        table.addCell(PdfUtil.getBoldRowCell("Policy Option"));
        // E25 shows the maturity sum assured. Other codes show the death sum assured under the
        // same "Sum Assured at Maturity" label.
        if(productCode.equalsIgnoreCase("E25")){
            table.addCell(PdfUtil.getRowCell("Wealth"));
            table.addCell(PdfUtil.getBoldRowCell("Sum Assured at Maturity"));
            table.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount, AppUtils.formatAmt(AppUtils.getLong(bsOutput.getSumAssuredMaturity())))));
        }else{
            table.addCell(PdfUtil.getRowCell("Lifelong Income"));
            table.addCell(PdfUtil.getBoldRowCell("Sum Assured at Maturity"));
            table.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount,AppUtils.formatAmt( AppUtils.getLong(bsOutput.getSumAssuredDeath())))));
        }

        table.addCell(PdfUtil.getBoldRowCell("Bonus Type"));
        table.addCell(PdfUtil.getRowCell("Simple"));

        table.addCell(PdfUtil.getBoldRowCell("Sum Assured on Death (at inception of the policy)"));
        table.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount,AppUtils.formatAmt(AppUtils.getLong(bsOutput.getSumAssuredDeath())))));

        document.add(table);
    }


    /**
     * Writes a header row, a column-title row and three premium rows. The rider column is always
     * an empty cell, so each total repeats the base-plan figure: a base of 10,000 shows a total of
     * 10,000.
     */
    private void addPremiumSummeryTable(Document document) throws DocumentException {
        PdfPTable table = new PdfPTable(4);
        table.setWidthPercentage(100);

        float[] columnWidths = {2f, .8f, .4f, .8f};
        table.setWidths(columnWidths);
        table.setSpacingBefore(12f);
        BSOutput bsOutput = lakshyaOutputDO.getBSOutput();

        PdfPCell cellHeader = PdfUtil.getBoldRowCell("Premium Summary");
        cellHeader.setColspan(4);
        table.addCell(cellHeader);

        table.addCell(PdfUtil.getBoldRowCell(""));
        table.addCell(PdfUtil.getBoldRowCell("Base Plan"));
        table.addCell(PdfUtil.getBoldRowCell("Riders"));
        table.addCell(PdfUtil.getBoldRowCell("Total Instalment Premium"));

        table.addCell(PdfUtil.getBoldRowCell("Instalment Premium without GST and Cesses, if any"));
        // The premium without tax comes from the top-level output object, while the two taxed
        // premiums come from BSOutput.
        table.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount,AppUtils.formatAmt(AppUtils.getLong(lakshyaOutputDO.getInstallmentPremium())))));
        table.addCell(PdfUtil.getBoldRowCell(""));
        table.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount,AppUtils.formatAmt(AppUtils.getLong(lakshyaOutputDO.getInstallmentPremium())))));

        table.addCell(PdfUtil.getBoldRowCell("Instalment Premium with First Year GST and Cesses, if any"));
        table.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount,AppUtils.formatAmt(AppUtils.getLong(bsOutput.getPremiumTaxYear1())))));
        table.addCell(PdfUtil.getBoldRowCell(""));
        table.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount,AppUtils.formatAmt( AppUtils.getLong(bsOutput.getPremiumTaxYear1())))));

        table.addCell(PdfUtil.getBoldRowCell("Instalment Premium with GST and Cesses, if any 2nd Year Onwards"));
        table.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount,AppUtils.formatAmt(AppUtils.getLong(bsOutput.getPremiumTaxYear2())))));
        table.addCell(PdfUtil.getBoldRowCell(""));
        table.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount,AppUtils.formatAmt(AppUtils.getLong(bsOutput.getPremiumTaxYear2())))));

        document.add(table);
    }

    /**
     * Used only for E25. Sum assured and the four GVB rows read the same getter for both the 4%
     * and 8% columns; only rows B, C and the total use separate rate-specific getters.
     */
    private void addPremiumTable(Document document) throws DocumentException {
        PdfPTable table = new PdfPTable(4);
        table.setWidthPercentage(100);

        float[] columnWidths = {1f, 1f, 1f, 1f};
        table.setWidths(columnWidths);
        table.setSpacingBefore(12f);
        BSOutput bsOutput = lakshyaOutputDO.getBSOutput();

        PdfPCell cellHeader = PdfUtil.getBoldRowCell("Benefit summary");
        cellHeader.setColspan(4);
        table.addCell(cellHeader);

        table.addCell(PdfUtil.getBoldRowCell(""));
        table.addCell(PdfUtil.getBoldRowCell(""));
        table.addCell(PdfUtil.getBoldRowCell("Benefits @ 4%"));
        table.addCell(PdfUtil.getBoldRowCell("Benefits @ 8%"));

        // The label spans two columns, so with the two amount cells each row has exactly four
        // cells.
        PdfPCell cellMaturity = PdfUtil.getBoldRowCell("Sum Assured on Maturity ");
        cellMaturity.setColspan(2);
        table.addCell(cellMaturity);
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getSumAssuredMaturity()))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getSumAssuredMaturity()))));

        // For the four GVB rows, the first column holds borderless cells "", "Guaranteed Value",
        // "Benefits (GVBs)" and "", so the group label sits beside the four named benefits.
        table.addCell(PdfUtil.getCellNoBorder(""));
        table.addCell(PdfUtil.getBoldRowCell("Start Early"));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getGVBStartEarly()))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getGVBStartEarly()))));


        table.addCell(PdfUtil.getCellNoBorder("Guaranteed Value"));
        table.addCell(PdfUtil.getBoldRowCell("Stay More"));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getGVBStayLonger()))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getGVBStayLonger()))));


        table.addCell(PdfUtil.getCellNoBorder("Benefits (GVBs)"));
        table.addCell(PdfUtil.getBoldRowCell("Save More"));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getGVBSaveMore()))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getGVBSaveMore()))));


        table.addCell(PdfUtil.getCellNoBorder(""));
        table.addCell(PdfUtil.getBoldRowCell("She Benefit"));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getGVBSHEBenefit()))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getGVBSHEBenefit()))));


        // Rows A, B and C and their total each use a two-column label, keeping the four-cell row
        // layout.
        PdfPCell cellGBM = PdfUtil.getBoldRowCell("Total Guaranteed Benefit on Maturity (A)");
        cellGBM.setColspan(2);
        table.addCell(cellGBM);
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getGuaranteedMaturityBenefit()))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getGuaranteedMaturityBenefit()))));

        PdfPCell cellB = PdfUtil.getBoldRowCell("Estimated accumulated Regular Additions (B)");
        cellB.setColspan(2);
        table.addCell(cellB);
        // Only these last three rows use separate getters for the two rates.
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getAccumulatedReversionaryBonus4()))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getAccumulatedReversionaryBonus8()))));


        PdfPCell cellC = PdfUtil.getBoldRowCell("Estimated Terminal Bonus (C)");
        cellC.setColspan(2);
        table.addCell(cellC);
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getTerminalBonus4()))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getTerminalBonus8()))));

        PdfPCell cellAB = PdfUtil.getBoldRowCell("Estimated Total Maturity Amount (A+B+C)");
        cellAB.setColspan(2);
        table.addCell(cellAB);
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getTotalMaturityBenefit4()))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getTotalMaturityBenefit8()))));

        document.add(table);
    }

    /**
     * Each value is prefixed with ":" to act as a separator after the label. The keys "" and " "
     * are distinct spacer entries; reusing the same key would overwrite the first spacer instead
     * of adding a second.
     */
    private void initData() {
        linkMapPolicyInfo = new LinkedHashMap<String, String>();
        linkMapPolicyInfo.put("Name of the Prospect/Policyholder", ":" + lakshyaOutputDO.getNameOfTheProspect());
        linkMapPolicyInfo.put("Age of the Policyholder", ":" + lakshyaOutputDO.getProspectAge());
        linkMapPolicyInfo.put("Gender of the Policyholder", ":" + lakshyaOutputDO.getProspectGender());
        linkMapPolicyInfo.put("", "");
        linkMapPolicyInfo.put("Name of the Life Assured", ":" + lakshyaOutputDO.getNameOfLifeAssured());
        linkMapPolicyInfo.put("Age of the Life Assured", ":" + lakshyaOutputDO.getAge());
        linkMapPolicyInfo.put("Gender of the Life Assured", ":" + lakshyaOutputDO.getGender());
        // Rates get a "%" suffix and terms get " years", for example 18 becomes ":18%".
        linkMapPolicyInfo.put("GST Rate and Cesses, if any for Year 1", ":" + lakshyaOutputDO.getGSTRateYear1() + "%");
        linkMapPolicyInfo.put("Policy Term", ":" + lakshyaOutputDO.getPolicyTerm() + " years");
        linkMapPolicyInfo.put("GST Rate and Cesses, if any for Year 2 Onwards", ":" + lakshyaOutputDO.getGSTRateYear2() + "%");
        linkMapPolicyInfo.put("Premium Payment Term", ":" + lakshyaOutputDO.getPremiumPaymentTerm() + " years");
        // The premium is formatted the same way as in the tables, through getLong, formatAmt and
        // the rupee_amount string.
        linkMapPolicyInfo.put("Amount of Instalment Premium", ":" + context.getString(R.string.rupee_amount,AppUtils.formatAmt(AppUtils.getLong(lakshyaOutputDO.getInstallmentPremium()))));
        linkMapPolicyInfo.put("Mode of payment of premium", ":" + lakshyaOutputDO.getPaymentFrequency());
        linkMapPolicyInfo.put(" ", "");
    }

    /**
     * Adds a bold heading with 12 points of space above it, followed by the guide text from the
     * table_read_pdf resource.
     */
    public void addTextHeader(Document document) throws DocumentException {
        Paragraph benefitIllustration = new Paragraph("How to read and understand this benefit illustration?",
                PdfUtil.fontBold(11));
        benefitIllustration.setAlignment(Element.ALIGN_LEFT);
        benefitIllustration.setSpacingBefore(12);

        Paragraph des = new Paragraph(context.getString(R.string.table_read_pdf),
                PdfUtil.fontNormal(11));
        des.setAlignment(Element.ALIGN_LEFT);

        document.add(benefitIllustration);
        document.add(des);
    }

    /**
     * Used for codes other than E25. It has five equal columns; the scene 2 values fill the 4%
     * column and the scene 1 values fill the 8% column.
     */
    private void addLifelongIncomeTable(Document document) throws DocumentException {
        PdfPTable table = new PdfPTable(5);
        table.setWidthPercentage(100);

        float[] columnWidths = {1f, 1f, 1f, 1f, 1f};
        table.setWidths(columnWidths);
        table.setSpacingBefore(12f);
        BSOutput bsOutput = lakshyaOutputDO.getBSOutput();

        PdfPCell cellHeader = PdfUtil.getBoldRowCell("Survival Benefits");
        cellHeader.setColspan(5);
        table.addCell(cellHeader);

        // A blank cell spanning two columns fills the row with the three titles, giving five
        // cells.
        PdfPCell cellHeadersubHeader = PdfUtil.getBoldRowCell("");
        cellHeadersubHeader.setColspan(2);
        table.addCell(cellHeadersubHeader);
        table.addCell(PdfUtil.getBoldRowCell("Year"));
        table.addCell(PdfUtil.getBoldRowCell("Benefits @ 4%"));
        table.addCell(PdfUtil.getBoldRowCell("Benefits @ 8%"));


        PdfPCell cellEstimated = PdfUtil.getBoldRowCell("Estimated Accrued Regular Additions");
        cellEstimated.setColspan(2);
        table.addCell(cellEstimated);
        // The year is the income start value minus one: a start of 11 shows 10, the year before
        // income begins.
        table.addCell(PdfUtil.getRowCell(String.valueOf(AppUtils.getLong(bsOutput.getIncomeStartDate()) - 1)));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getEstimatedAccumulatedReversionaryBonusScene2()))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getEstimatedAccumulatedReversionaryBonusScene1()))));


        // This sub-header row puts "Income Start Year" and "Income End Year" over columns two and
        // three, with blank cells around them to make five cells.
        table.addCell(PdfUtil.getRowCell(""));
        table.addCell(PdfUtil.getBoldRowCell("Income Start Year"));
        table.addCell(PdfUtil.getBoldRowCell("Income End Year"));
        table.addCell(PdfUtil.getRowCell(""));
        table.addCell(PdfUtil.getRowCell(""));

        table.addCell(PdfUtil.getBoldRowCell("Total Income"));
        // The start year is printed as given, without getLong, and the policy term is used as the
        // end year.
        table.addCell(PdfUtil.getRowCell(String.valueOf(bsOutput.getIncomeStartDate())));
        table.addCell(PdfUtil.getRowCell(lakshyaOutputDO.getPolicyTerm()));
        // Total income is the guaranteed addition plus the cash benefit for each scenario; for
        // example, 50,000 plus 20,000 shows 70,000.
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(bsOutput.getGuaranteedAdditionScene2()) + AppUtils.getLong(bsOutput.getTotalGuaranteedCashBenefitScene2()))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt( AppUtils.getLong(bsOutput.getGuaranteedAdditionScene1()) + AppUtils.getLong(bsOutput.getTotalGuaranteedCashBenefitScene1()))));


        table.addCell(PdfUtil.getBoldRowCell("Guaranteed Income"));
        table.addCell(PdfUtil.getRowCell(String.valueOf(bsOutput.getIncomeStartDate())));
        table.addCell(PdfUtil.getRowCell(lakshyaOutputDO.getPolicyTerm()));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt( AppUtils.getLong(bsOutput.getGuaranteedAdditionScene2()))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt( AppUtils.getLong(bsOutput.getGuaranteedAdditionScene1()))));


        table.addCell(PdfUtil.getBoldRowCell("Cash Bonus"));
        table.addCell(PdfUtil.getRowCell(String.valueOf(bsOutput.getIncomeStartDate())));
        table.addCell(PdfUtil.getRowCell(lakshyaOutputDO.getPolicyTerm()));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt( AppUtils.getLong( bsOutput.getTotalGuaranteedCashBenefitScene2()))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt( AppUtils.getLong(bsOutput.getTotalGuaranteedCashBenefitScene1()))));


        document.add(table);
    }

    /**
     * Three columns: a label, then the 4% and 8% amounts.
     */
    private void addMaturityBenfitTable(Document document) throws DocumentException {
        PdfPTable table = new PdfPTable(3);
        table.setWidthPercentage(100);

        float[] columnWidths = {1f, 1f, 1f};
        table.setWidths(columnWidths);
        table.setSpacingBefore(12f);
        BSOutput bsOutput = lakshyaOutputDO.getBSOutput();

        PdfPCell cellHeader = PdfUtil.getBoldRowCell("Maturity Benefit");
        cellHeader.setColspan(4);
        table.addCell(cellHeader);
        table.addCell(PdfUtil.getBoldRowCell(""));
        table.addCell(PdfUtil.getBoldRowCell("Benefits @ 4%"));
        table.addCell(PdfUtil.getBoldRowCell("Benefits @ 8%"));

        table.addCell(PdfUtil.getBoldRowCell("Sum Assured on Maturity"));
        // The sum assured is the same under both rates. Scene 2 feeds the 4% column and
        // scene 1 the 8% column.
        Long sumAssured=AppUtils.getLong(bsOutput.getSumAssuredDeath());
        table.addCell(PdfUtil.getBoldRowCell(AppUtils.formatAmt(sumAssured)));
        table.addCell(PdfUtil.getBoldRowCell(AppUtils.formatAmt(sumAssured)));


        table.addCell(PdfUtil.getBoldRowCell("Estimated Terminal Bonus"));
        // Scene 2 supplies the 4% bonus and scene 1 the 8% bonus, matching the column order.
        Long bonus4=AppUtils.getLong(bsOutput.getTerminalBonusScene2());
        Long bonus8=AppUtils.getLong(bsOutput.getTerminalBonusScene1());
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(bonus4)));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(bonus8)));


        table.addCell(PdfUtil.getBoldRowCell("Estimated Total Maturity Amount"));
        // Each total is the sum assured plus that column's terminal bonus: 500,000 plus 40,000
        // shows 540,000.
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt((sumAssured+bonus4))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt((sumAssured+bonus8))));
        document.add(table);
    }
}
