/*
 * Builds a shareable PDF illustration from one ASIPOutputDO. The constructor copies the identity,
 * term, tax and premium fields into an ordered label map through initData, so that map is ready
 * before createPdf runs. createPdf asks PdfUtil for a document and writes, in order, the logo and
 * title, the label map as an info table, a premium heading, a benefit table and a premium table.
 * It then closes the document and calls AppUtils.sharePDF. Amount cells pass each string through
 * AppUtils.getLong, AppUtils.formatAmt and the rupee_amount resource, while info values are
 * printed as given after a colon.
 */
package com.elleria.calc.traditional.asip;

import android.content.Context;

import com.elleria.calc.R;
import com.elleria.calc.traditional.asip.model.ASIPOutputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.PdfUtil;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.util.LinkedHashMap;

public class ASIPPDFGenerator {

    private Context context;

    /**
     * Label-to-value rows for the info table. It is a LinkedHashMap, so iteration follows
     * insertion order, which is the order in which initData puts the entries.
     */
    private LinkedHashMap<String, String> linkMapPolicyInfo;

    /**
     * Read again each time createPdf runs, so a later change to this object shows in the amount
     * cells but not in the info map, which is built once in the constructor.
     */
    private ASIPOutputDO asipOutputDO;

    /**
     * A null asipOutputDO fails at once with a NullPointerException inside initData, before any
     * PDF work starts.
     */
    public ASIPPDFGenerator(Context context, ASIPOutputDO asipOutputDO) {

        this.context = context;
        this.asipOutputDO = asipOutputDO;
        initData();
    }

    /**
     * Each call starts a fresh document through PdfUtil.initDocument. The document must exist
     * before anything is added to it, and content goes in top to bottom in call order.
     */
    public void createPdf() {
        // Create a document
        Document document;

        try {
            // The index 4 into PdfUtil.PRODUCT_NAME below selects this product's title entry, so
            // it must follow that array's order.
            document = PdfUtil.initDocument(context);

            // Add logo and title to document on first page
            PdfUtil.addTopImageTitle(document, context, PdfUtil.PRODUCT_NAME[4]);

            // Add info table to document
            PdfUtil.addInfoTable(document, linkMapPolicyInfo);

            // Add Policy Details table
            Paragraph policyDetailsTableTitle = new Paragraph(context.getString(R.string.asip_pdf_premium),
                                                              PdfUtil.fontBold(11));
            // The heading is its own paragraph added before both tables, so it sits directly above
            // the benefit table.
            policyDetailsTableTitle.setAlignment(Element.ALIGN_LEFT);
            document.add(policyDetailsTableTitle);

            addPolicyDetailTable(document);
            addPremiumSummaryTable(document);

            // Closing ends the iText document, so sharePDF runs only after all content is written.
            document.close();
            AppUtils.sharePDF(context);
        }
        catch (DocumentException e) {
            // A DocumentException from any add skips the remaining tables and the sharePDF call;
            // the error is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Each value is ":" plus the getter result, so the value column carries its own colon. A null
     * getter result prints as ":null", because Java string concatenation turns null into that
     * text.
     */
    private void initData() {
        linkMapPolicyInfo = new LinkedHashMap<>();
        linkMapPolicyInfo.put("Name of the Prospect/Policyholder", ":" + asipOutputDO.getNameOfTheProspect());
        linkMapPolicyInfo.put("Age of the Policyholder", ":" + asipOutputDO.getProspectAge());
        linkMapPolicyInfo.put("Gender of the Policyholder",
                              ":" + asipOutputDO.getProspectGender());
        // The two blank entries use different keys. A repeated key would overwrite the earlier
        // value and keep only its first position, so one of the two entries would be lost.
        linkMapPolicyInfo.put("", "");

        linkMapPolicyInfo.put("Name of the Life Assured", ":" + asipOutputDO.getNameOfTheLifeAssured());
        linkMapPolicyInfo.put("Age of the Life Assured", ":" + asipOutputDO.getLifeAssuredAge());
        linkMapPolicyInfo.put("Gender of the Life Assured", ":" + asipOutputDO.getLifeAssuredGender());
        // The year 1 tax rate is put between the life assured rows and the policy term. Moving a
        // put moves its row, because the table follows map order.
        linkMapPolicyInfo.put("Applicable Taxes for Year 1", ":" + asipOutputDO.getApplicableTaxRate1());

        linkMapPolicyInfo.put("Policy Term", ":" + asipOutputDO.getPolicyTerm());
        linkMapPolicyInfo.put("Applicable Taxes for Year 2 Onwards", ":" + asipOutputDO.getApplicableTaxRate2());
        linkMapPolicyInfo.put("Premium Payment Term", ":" + asipOutputDO.getPremiumPaymentTerm());
        linkMapPolicyInfo.put("Amount of Instalment Premium", ":" + asipOutputDO.getAmountOfInstalmentPremium());
        linkMapPolicyInfo.put("Mode of payment of premium", ":" + asipOutputDO.getPremiumPaymentMode());

        linkMapPolicyInfo.put(" ", " ");
    }

    /**
     * Builds two equal columns across the full width, with 12 points of space before the table.
     * Header cells span both columns and take a whole row. Every other cell fills the next free
     * column, so labels and amounts must be added in pairs to stay aligned.
     */
    private void addPolicyDetailTable(Document document) throws DocumentException {
        PdfPTable policyTable = new PdfPTable(2);
        policyTable.setWidthPercentage(100);
        policyTable.setWidths(new float[]{1, 1});
        policyTable.setSpacingBefore(12);

        // Add tables header row
        PdfPCell headerCell = PdfUtil.getBoldRowCell("Benefit Details");
        headerCell.setColspan(2);
        policyTable.addCell(headerCell);
        policyTable.addCell(PdfUtil.getBoldRowCell("Sum Assured on Death (at inception of the Policy)"));
        // The amount string goes through AppUtils.getLong, then AppUtils.formatAmt, and the result
        // fills the rupee_amount resource format.
        policyTable.addCell(PdfUtil.getRowCell(
                context.getString(R.string.rupee_amount, AppUtils.formatAmt(AppUtils.getLong(asipOutputDO.getSumAssuredOnDeath())))));

        // This section heading spans both columns. Without setColspan(2) it would take only the
        // left column and push every later label into the right one.
        PdfPCell cellMaturityBenefit = PdfUtil.getBoldRowCell("Maturity Benefit:");
        cellMaturityBenefit.setColspan(2);
        policyTable.addCell(cellMaturityBenefit);
        policyTable.addCell(PdfUtil.getBoldRowCell("Accrued Guaranteed Additions (A)"));
        policyTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount,
                                                                 AppUtils.formatAmt(AppUtils.getLong(asipOutputDO
                                                                                                             .getAccruedGuaranteedAdditions())))));
        policyTable.addCell(PdfUtil.getBoldRowCell("Guaranteed Maturity Benefit (B)"));
        policyTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount,
                                                                 AppUtils.formatAmt(AppUtils.getLong(asipOutputDO
                                                                                                             .getGuaranteedMaturityBenefit())))));
        // The total is printed as supplied by the output object; it is not computed from A and B
        // here.
        policyTable.addCell(PdfUtil.getBoldRowCell("Total maturity amount (A+B)"));
        policyTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount,
                                                                 AppUtils.formatAmt(AppUtils.getLong(asipOutputDO
                                                                                                             .getTotalMaturityAmount())))));
        // iText prints only complete rows, so an odd number of single-column cells would drop the
        // last cell.
        document.add(policyTable);
    }

    /**
     * Uses the same layout as the benefit table: a full-row header, then three label and amount
     * pairs, each amount converted the same way.
     */
    private void addPremiumSummaryTable(Document document) throws DocumentException {
        PdfPTable policyTable = new PdfPTable(2);
        policyTable.setWidthPercentage(100);
        policyTable.setWidths(new float[]{1, 1});
        policyTable.setSpacingBefore(12);

        // Add tables header row
        PdfPCell headerCell = PdfUtil.getBoldRowCell("Premium Details");
        headerCell.setColspan(2);
        policyTable.addCell(headerCell);

        policyTable.addCell(PdfUtil.getBoldRowCell("Instalment Premium without applicable Taxes"));
        policyTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount,
                                                                 AppUtils.formatAmt(AppUtils.getLong(asipOutputDO
                                                                                                             .getInstalmentPremiumWithoutApplicableTaxes())))));
        policyTable.addCell(PdfUtil.getBoldRowCell("Instalment Premium with First Year applicable taxes"));
        policyTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount,
                                                                 AppUtils.formatAmt(AppUtils.getLong(asipOutputDO
                                                                                                             .getInstalmentPremiumWithFirstYearApplicableTaxes())))));
        policyTable.addCell(PdfUtil.getBoldRowCell("Instalment Premium with applicable taxes 2nd year onwards"));
        policyTable.addCell(PdfUtil.getRowCell(context.getString(R.string.rupee_amount,
                                                                 AppUtils.formatAmt(AppUtils.getLong(asipOutputDO
                                                                                                             .getInstalmentPremiumWithApplicableTaxes2ndYearOnwards())))));

        document.add(policyTable);
    }
}
