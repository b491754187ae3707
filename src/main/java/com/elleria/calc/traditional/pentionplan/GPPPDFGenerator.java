/*
 * Builds a PDF summary of an annuity quote from the values in GPPOutputDO and hands it to the
 * share helper. createPdf opens a document through PdfUtil and adds a title image. It then adds
 * the applicant, policy and premium tables in that order, closes the document and shares it. Each
 * table builder only appends to the open document and passes DocumentException up to createPdf.
 */
package com.elleria.calc.traditional.pentionplan;

import android.content.Context;

import com.elleria.calc.traditional.pentionplan.model.GPPOutputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.PdfUtil;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

public class GPPPDFGenerator {

    private Context context;
    private GPPOutputDO gppOutputDO;

    public GPPPDFGenerator(Context context, GPPOutputDO gppOutputDO) {
        this.context = context;
        this.gppOutputDO = gppOutputDO;
    }

    public void createPdf() {
        Document document = PdfUtil.initDocument(context);
        try {
            // The heading comes from entry 6 of PdfUtil.PRODUCT_NAME, so reordering that array
            // changes this title.
            PdfUtil.addTopImageTitle(document, context, PdfUtil.PRODUCT_NAME[6]);
            addUserDetailTable(document);
            addPolicyDetailTable(document);
            addPremiumDetailTable(document);
            document.close();
            // Sharing comes after close, so the document is fully written before it is handed on.
            AppUtils.sharePDF(context);
        } catch (DocumentException e) {
            // Only DocumentException is caught here. A failure while adding any table skips the
            // share; the document is closed below either way.
            e.printStackTrace();
        } finally {
            if (document.isOpen())
                document.close();
        }
    }

    private void addUserDetailTable(Document document) throws DocumentException {
        // Cells fill rows left to right. Every row below adds four cells, either individually or
        // as a label plus a cell spanning three columns.
        PdfPTable table = new PdfPTable(4);
        table.setWidthPercentage(100f);
        // Relative widths sum to 4.0: the first two columns get 1.3/4.0 = 32.5% each, and gender
        // and age get 17.5% each.
        table.setWidths(new float[]{1.3f, 1.3f, 0.7f, 0.7f});
        table.setSpacingBefore(12f);

        // The empty top-left cell sits above the row labels.
        table.addCell(PdfUtil.getBoldRowCell(""));
        table.addCell(PdfUtil.getBoldRowCell("Name"));
        table.addCell(PdfUtil.getBoldRowCell("Gender"));
        table.addCell(PdfUtil.getBoldRowCell("Age"));

        // The Proposer and Primary Annuitant rows both show the life assured's name, gender and
        // age.
        table.addCell(PdfUtil.getBoldRowCell("Proposer"));
        table.addCell(PdfUtil.getRowCell(gppOutputDO.getNameOfTheLifeAssured()));
        table.addCell(PdfUtil.getRowCell(gppOutputDO.getLifeAssuredGender()));
        table.addCell(PdfUtil.getRowCell(String.valueOf(gppOutputDO.getLifeAssuredAge())));

        table.addCell(PdfUtil.getBoldRowCell("Primary Annuitant"));
        table.addCell(PdfUtil.getRowCell(gppOutputDO.getNameOfTheLifeAssured()));
        table.addCell(PdfUtil.getRowCell(gppOutputDO.getLifeAssuredGender()));
        table.addCell(PdfUtil.getRowCell(String.valueOf(gppOutputDO.getLifeAssuredAge())));

        table.addCell(PdfUtil.getBoldRowCell("Secondary Annuitant"));
        table.addCell(PdfUtil.getRowCell(gppOutputDO.getSpouseName()));
        table.addCell(PdfUtil.getRowCell(gppOutputDO.getSpouseGender()));
        table.addCell(PdfUtil.getRowCell(gppOutputDO.getSpouseAge()));

        table.addCell(PdfUtil.getBoldRowCell("Relationship of Secondary annuitant with the Primary Annuitant"));
        PdfPCell cell = PdfUtil.getRowCell(gppOutputDO.getRelationshipOfSecondaryAnnuitant());
        // Spanning three columns completes the four-column row after its label.
        cell.setColspan(3);
        table.addCell(cell);

        table.addCell(PdfUtil.getBoldRowCell("Policy Term"));
        cell = PdfUtil.getRowCell(gppOutputDO.getPolicyTerm());
        cell.setColspan(3);
        table.addCell(cell);

        table.addCell(PdfUtil.getBoldRowCell("Premium Payment Term"));
        cell = PdfUtil.getRowCell(gppOutputDO.getPremiumPaymentTerm());
        cell.setColspan(3);
        table.addCell(cell);

        table.addCell(PdfUtil.getBoldRowCell("Annuity Frequency"));
        cell = PdfUtil.getRowCell(gppOutputDO.getAnnuityFrequency());
        cell.setColspan(3);
        table.addCell(cell);

        table.addCell(PdfUtil.getBoldRowCell("NPS Flag"));
        cell = PdfUtil.getRowCell(gppOutputDO.getNPSFlag());
        cell.setColspan(3);
        table.addCell(cell);

        table.addCell(PdfUtil.getBoldRowCell("Loyalty Benefit"));
        cell = PdfUtil.getRowCell(gppOutputDO.getLoyaltyBenefit());
        cell.setColspan(3);
        table.addCell(cell);

        table.addCell(PdfUtil.getBoldRowCell("QROPS"));
        cell = PdfUtil.getRowCell(gppOutputDO.getQROPS());
        cell.setColspan(3);
        table.addCell(cell);

        table.addCell(PdfUtil.getBoldRowCell("First Annuity Date"));
        cell = PdfUtil.getRowCell(gppOutputDO.getFirstAnnuityDate());
        cell.setColspan(3);
        table.addCell(cell);

        table.addCell(PdfUtil.getBoldRowCell("GST Rate"));
        cell = PdfUtil.getRowCell(gppOutputDO.getGSTRate());
        cell.setColspan(3);
        table.addCell(cell);

        // iText draws a row only when all its cells are present, so a row left one cell short
        // would not appear.
        document.add(table);
    }

    private void addPolicyDetailTable(Document document) throws DocumentException {
        PdfPTable table = new PdfPTable(4);
        table.setWidthPercentage(100f);
        // Widths 1.0, 1.3, 1.3 and 0.4 out of 4.0 give 25%, 32.5%, 32.5% and 10%.
        table.setWidths(new float[]{1.0f, 1.3f, 1.3f, 0.4f});
        table.setSpacingBefore(12f);

        PdfPCell cell = PdfUtil.getBoldRowCell("Policy Details");
        // The heading fills all four columns as its own row.
        cell.setColspan(4);
        table.addCell(cell);

        table.addCell(PdfUtil.getBoldRowCell("Policy Option"));
        table.addCell(PdfUtil.getRowCell(gppOutputDO.getPolicyOption()));
        table.addCell(PdfUtil.getBoldRowCell("Sum Assured (Rs.)"));
        table.addCell(PdfUtil.getRowCell(gppOutputDO.getSumAssured()));

        table.addCell(PdfUtil.getBoldRowCell("Deferment Period"));
        table.addCell(PdfUtil.getRowCell(gppOutputDO.getDefermentPeriod()));
        // For this label, its value and the two blank cells below them, columns three and four
        // switch to PdfUtil's NoBorder helper variants.
        table.addCell(PdfUtil.getCellNoBorder("Sum Assured on Death (at inception of the policy) (Rs.)"));
        table.addCell(PdfUtil.getCellNoBorderTopBottom(gppOutputDO.getSumAssuredOnDeath()));

        table.addCell(PdfUtil.getBoldRowCell("Annuity Amount (Rs.)"));
        // longValue drops any fraction before formatAmt. The getter must not return null here.
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(gppOutputDO.getAnnuityAmount().longValue())));
        // Two empty cells complete the last row so that it is drawn.
        table.addCell(PdfUtil.getCellNoBorderTopRight(""));
        table.addCell(PdfUtil.getCellNoBorderTop(""));

        document.add(table);
    }

    private void addPremiumDetailTable(Document document) throws DocumentException {
        PdfPTable table = new PdfPTable(4);
        table.setWidthPercentage(100f);
        // Widths 1.0, 1.3, 0.4 and 1.3 out of 4.0 give the label 25%, the riders column 10% and
        // both amount columns 32.5%.
        table.setWidths(new float[]{1.0f, 1.3f, 0.4f, 1.3f});
        table.setSpacingBefore(12f);

        PdfPCell cell = PdfUtil.getBoldRowCell("Premium Summary (Rs.)");
        cell.setColspan(4);
        table.addCell(cell);

        table.addCell(PdfUtil.getBoldRowCell(""));
        table.addCell(PdfUtil.getBoldRowCell("Base Plan"));
        table.addCell(PdfUtil.getBoldRowCell("Riders"));
        table.addCell(PdfUtil.getBoldRowCell("Total Installment Premium"));

        table.addCell(PdfUtil.getBoldRowCell("Instalment Premium without GST"));
        // Base-plan and total amounts in the first two premium rows are cut to whole numbers and
        // formatted. Rider amounts are written as the getters return them.
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(gppOutputDO.getInstalmentPremiumWithoutGSTBasePlan().longValue())));
        table.addCell(PdfUtil.getRowCell(gppOutputDO.getInstalmentPremiumWithoutGSTRiders()));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(gppOutputDO.getInstalmentPremiumWithoutGSTTotalInstallmentPremium().longValue())));

        table.addCell(PdfUtil.getBoldRowCell("Instalment Premium with 1st year GST"));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(gppOutputDO.getInstalmentPremiumWith1stYearGSTBasePlan().longValue())));
        table.addCell(PdfUtil.getRowCell(gppOutputDO.getInstalmentPremiumWith1stYearGSTRiders()));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(gppOutputDO.getInstalmentPremiumWith1stYearGSTTotalInstallmentPremium().longValue())));

        table.addCell(PdfUtil.getBoldRowCell("Instalment Premium with GST 2nd year onwards"));
        // The 2nd-year-onwards row passes all three values through unformatted.
        table.addCell(PdfUtil.getRowCell(gppOutputDO.getInstalmentPremiumWithGST2ndYearOnWardsBasePlan()));
        table.addCell(PdfUtil.getRowCell(gppOutputDO.getInstalmentPremiumWithGST2ndYearOnWardsRiders()));
        table.addCell(PdfUtil.getRowCell(gppOutputDO.getInstalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium()));

        document.add(table);
    }
}
