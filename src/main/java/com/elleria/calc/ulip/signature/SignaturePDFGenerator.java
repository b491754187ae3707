/*
 * Builds the Signature quote PDF from one calculation output and its input, then hands the file to
 * AppUtils.sharePDF. The constructor fills an ordered map of policy details straight away, so both
 * objects must be complete when it runs. createPdf writes the title, that info map, an optional
 * rider table and a fund-value summary table in that order. The summary samples years from the 8%
 * and 4% projection lists at the same index.
 */
package com.elleria.calc.ulip.signature;

import android.content.Context;

import com.elleria.calc.ulip.signature.model.FV4per;
import com.elleria.calc.ulip.signature.model.FV8per;
import com.elleria.calc.ulip.signature.model.SignatureInputDO;
import com.elleria.calc.ulip.signature.model.SignatureOutputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.PdfUtil;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * <h1>Signature PDF Generate</h1>
 * <p>
 * It will be used to Create PDF for Signature Quote
 *
 */
public class SignaturePDFGenerator {

    private SignatureOutputDO signatureOutputDO;
    private SignatureInputDO signatureInputDO;
    private Context context;
    /**
     * LinkedHashMap keeps rows in put order; keys must be distinct, or a later put overwrites an
     * earlier row.
     */
    private LinkedHashMap<String, String> linkMapPolicyInfo;

    /**
     * Initialise the Context,SignatureOutputDO,SignatureInputDO and initData()
     */
    public SignaturePDFGenerator(Context context, SignatureOutputDO signatureOutputDO, SignatureInputDO signatureInputDO) {
        this.context = context;
        this.signatureOutputDO = signatureOutputDO;
        this.signatureInputDO = signatureInputDO;
        initData();
    }

    /**
     * create PDF Document add Title,Table data and Rider Table,Premium data in
     * PDF
     */
    public void createPdf() {
        Document document = null;
        try {
            document = PdfUtil.initDocument(context);

            PdfUtil.addTopImageTitle(document, context, PdfUtil.PRODUCT_NAME[2]);
            PdfUtil.addInfoTable(document, linkMapPolicyInfo);
            addRiderTable(document);
            addPremiumTable(document);
            document.close();

            // Runs only after the document is closed, so the shared file is complete.
            AppUtils.sharePDF(context);


        } catch (DocumentException e) {
            e.printStackTrace();

        } finally {
            // A failure part way still closes the document and its file.
            if (document != null && document.isOpen())
                document.close();
        }
    }

    /**
     * Create Rider Table
     */
    private void addRiderTable(Document document) throws DocumentException {
        // The rider table appears only when both rider name and rider sum assured are non-empty
        // strings.
        if (!signatureOutputDO.getRiderName().isEmpty() && !signatureOutputDO.getRiderSumAssured().isEmpty()) {
            PdfPTable riderTable = new PdfPTable(3);
            riderTable.setWidthPercentage(100);
            riderTable.setWidths(new float[]{1.6f, 0.7f, 0.7f});
            riderTable.setSpacingBefore(12);
            PdfPCell cell = PdfUtil.getBoldRowCell("RIDER DETAILS");
            cell.setColspan(3);
            riderTable.addCell(cell);
            riderTable.addCell(PdfUtil.getBoldRowCell("Rider Name"));
            riderTable.addCell(PdfUtil.getBoldRowCell("Rider Sum Assured "));
            riderTable.addCell(PdfUtil.getBoldRowCell("Rider Cover Ceasing Age  "));
            riderTable.addCell(PdfUtil.getRowCell("ICICI Pru Unit Linked Accidental Death Rider (UIN: 105A025V01)"));
            riderTable.addCell(PdfUtil.getRowCell(signatureOutputDO.getRiderSumAssured()));
            // Policy term and life assured age are read from their first space-separated token,
            // which must be an integer for parseInt.
            String policyTerm = signatureOutputDO.getPolicyTerm().split(" ")[0];
            String lifeAssuredAge = signatureOutputDO.getLifeAssuredAge().split(" ")[0];
            // The cover ceasing age is age plus term, capped at 65: age 35 with term 20 gives 55,
            // and age 50 with term 20 gives 65 instead of 70.
            riderTable.addCell(PdfUtil.getRowCell(String.valueOf(Math.min(65, Integer.parseInt(lifeAssuredAge) + Integer.parseInt(policyTerm)))));
            document.add(riderTable);
        }
    }

    /**
     * Create the summary table of fund values and death benefits at 8% and 4%
     */
    private void addPremiumTable(Document document) throws DocumentException {
        //-----Calc Table
        PdfPTable calculationTable = new PdfPTable(5);
        calculationTable.setWidthPercentage(100);
        calculationTable.setWidths(new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f});
        calculationTable.setSpacingBefore(12);
        PdfPCell cell = PdfUtil.getBoldRowCell("Summary of cashflows at 4% and 8% assumed investment return");
        cell.setColspan(5);
        calculationTable.addCell(cell);
        // An empty cell above the Policy Year column lines up the two spanning return headers over
        // their columns.
        PdfPCell pdfPCell = new PdfPCell();
        pdfPCell.setColspan(1);
        calculationTable.addCell(pdfPCell);
        PdfPCell pdfPCell1 = PdfUtil.getBoldRowCell("Assumed Investment Return: 8%");
        pdfPCell1.setColspan(2);
        calculationTable.addCell(pdfPCell1);
        PdfPCell pdfPCell2 = PdfUtil.getBoldRowCell("Assumed Investment Return: 4%");
        pdfPCell2.setColspan(2);
        calculationTable.addCell(pdfPCell2);

        calculationTable.addCell(PdfUtil.getBoldRowCell("Policy Year"));
        calculationTable.addCell(PdfUtil.getBoldRowCell("Fund Value"));
        calculationTable.addCell(PdfUtil.getBoldRowCell("Death Benefit"));
        calculationTable.addCell(PdfUtil.getBoldRowCell("Fund Value"));
        calculationTable.addCell(PdfUtil.getBoldRowCell("Death Benefit"));
        List<FV8per> fv8perList = signatureOutputDO.getFV8per();

        // The first year, every fifth year and finally the last year are shown
        for (int i = 0; i <= fv8perList.size(); i++) {
            if (i % 5 == 0) {
                if (i == 0) {
                    primumTable(calculationTable, i);
                } else {
                    primumTable(calculationTable, i - 1);
                }
            }
        }
        // A size that is a multiple of 5 already ended on its last index inside the loop. With 10
        // entries, i = 10 picked index 9, so that row is not added twice.
        if (fv8perList.size() % 5 != 0) {
            primumTable(calculationTable, fv8perList.size() - 1);
        }
        document.add(calculationTable);
    }

    /**
     * add Premium Table Data
     */
    private void primumTable(PdfPTable primumTable, int i) {
        // The 4% list is read at the same index as the 8% list, so it must be at least as long.
        List<FV4per> fv4per = signatureOutputDO.getFV4per();
        List<FV8per> fv8per = signatureOutputDO.getFV8per();
        primumTable.addCell(PdfUtil.getRowCell(String.valueOf(fv8per.get(i).getPolicyYear())));
        // Amounts pass through AppUtils.getLong before formatting, so each cell shows a formatted
        // whole number.
        primumTable.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(fv8per.get(i).getFundAtEnd()))));
        primumTable.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(fv8per.get(i).getDeathBenefit()))));
        primumTable.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(fv4per.get(i).getFundAtEnd()))));
        primumTable.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(fv4per.get(i).getDeathBenefit()))));
    }

    /**
     * policyInfo with specific data
     */
    private void initData() {
        // Each value is prefixed with ":" so that the label and value read as a pair in the info
        // table.
        linkMapPolicyInfo = new LinkedHashMap<>();
        linkMapPolicyInfo.put("Name of the Policyholder", ":" + signatureOutputDO.getNameOfTheProspect());
        linkMapPolicyInfo.put("Age of the Policyholder", ":" + signatureOutputDO.getProspectAge());
        linkMapPolicyInfo.put("Gender of the Policyholder", ":" + signatureOutputDO.getProspectGender());
        // The keys "", " " and "  " differ, so each one keeps its own blank spacer row rather than
        // overwriting the others.
        linkMapPolicyInfo.put("", "");
        linkMapPolicyInfo.put("Name of the Life Assured", ":" + signatureOutputDO.getNameOfTheLifeAssured());
        linkMapPolicyInfo.put("Age of the Life Assured", ":" + signatureOutputDO.getLifeAssuredAge());
        linkMapPolicyInfo.put("Gender of the Life Assured", ":" + signatureOutputDO.getLifeAssuredGender());
        linkMapPolicyInfo.put("Applicable Tax Rate", ":" + signatureOutputDO.getApplicableTaxRate());
        linkMapPolicyInfo.put("Sum Assured", ":" + signatureOutputDO.getSumAssured());
        linkMapPolicyInfo.put("Portfolio Strategy", ":" + signatureOutputDO.getPortfolioStrategy());
        linkMapPolicyInfo.put("Policy Term", ":" + signatureOutputDO.getPolicyTerm());

        String fundsSelected = signatureOutputDO.getFundsOptedFor();
        // Each comma-separated fund goes on its own line with a ":" prefix: "A,B" becomes
        // ":A\n:B\n".
        String[] funds = fundsSelected.split(",");
        StringBuilder stringBuilder = new StringBuilder();
        for (String fund : funds) {
            stringBuilder.append(":").append(fund).append("\n");
        }
        linkMapPolicyInfo.put("Funds Opted for", stringBuilder.toString());
        linkMapPolicyInfo.put("Premium Payment Term", ":" + signatureOutputDO.getPremiumPaymentTerm());
        linkMapPolicyInfo.put("Risk Level", ":" + signatureOutputDO.getRiskLevel());
        linkMapPolicyInfo.put("Amount of Base Instalment Premium", ":" + signatureOutputDO.getAmountOfInstalmentPremium());
        linkMapPolicyInfo.put(" ", " ");
        // Taken from the first 8% projection entry, so that list must be non-empty when the
        // constructor runs.
        linkMapPolicyInfo.put("Annualised Base Premium", ":Rs. " + AppUtils.formatAmt(AppUtils.getLong(signatureOutputDO.getFV8per().get(0).getAnnualisedPremium())) + "/-");
        linkMapPolicyInfo.put("Plan Option", ":Advantage");
        linkMapPolicyInfo.put("Premium Payment Option", ":" + signatureOutputDO.getPremiumPaymentOption());
        // This is the only value read from the input object; all the others come from the output.
        linkMapPolicyInfo.put("Systematic Withdrawal Plan", ":" + signatureInputDO.getSWP());
        linkMapPolicyInfo.put("Mode of payment of premium", ":" + signatureOutputDO.getPremiumPaymentMode());
        linkMapPolicyInfo.put("  ", " ");


    }

}
