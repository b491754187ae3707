/*
 * Builds the shareable PDF illustration for this plan from an LTCOutputDO and then hands it to
 * AppUtils.sharePDF. The constructor stores the context and output object and at once turns the
 * policy details into an ordered label/value map. createPdf later opens a document through PdfUtil
 * and writes, in order, the title image, that info table, the optional rider table and the 4%/8%
 * cashflow table. The cashflow rows come from the FV8per and FV4per lists, read at the same index,
 * so FV4per must be at least as long as FV8per. FV8per must not be empty, because its first entry
 * supplies the annualised premium.
 */
package com.elleria.calc.ulip.ltc;

import android.content.Context;

import com.elleria.calc.ulip.ltc.model.LTCOutputDO;
import com.elleria.calc.ulip.signature.model.FV4per;
import com.elleria.calc.ulip.signature.model.FV8per;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.PdfUtil;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.util.LinkedHashMap;
import java.util.List;

public class LTCPDFGenerator {

    /**
     * Used both to open the document through PdfUtil and to share it, so it has to stay usable
     * until createPdf returns.
     */
    private Context context;
    private LTCOutputDO ltcOutputDO;
    /**
     * LinkedHashMap keeps insertion order, so the info table prints rows in the order initData
     * adds them; every value except the blank spacer starts with a colon.
     */
    private LinkedHashMap<String, String> linkMapPolicyInfo;

    public LTCPDFGenerator(Context context, LTCOutputDO ltcOutputDO)
    {
        this.context=context;
        this.ltcOutputDO=ltcOutputDO;
        // Runs in the constructor, so the info table shows the string fields as they were at
        // construction. The rider and cashflow tables read ltcOutputDO only when createPdf runs.
        initData();
    }

    /**
     * Sections are added in page order. The document is closed before AppUtils.sharePDF is called,
     * and a DocumentException skips the share; the document is closed either way.
     */
    public void createPdf(){
        Document doc=null;
        try {
        // If this throws, doc stays null and the finally block has nothing to close; exceptions
        // other than DocumentException still pass through finally.
        doc=PdfUtil.initDocument(context);
        PdfUtil.addTopImageTitle(doc,context,PdfUtil.PRODUCT_NAME[1]);
        PdfUtil.addInfoTable(doc,linkMapPolicyInfo);
        addRiderTable(doc);
            addPremiumTable(doc);
            doc.close();
            AppUtils.sharePDF(context);
        } catch (DocumentException e) {
            e.printStackTrace();
        } finally {
            if (doc!=null && doc.isOpen()) doc.close();
        }


    }

    /**
     * Adds the rider block only when both rider name and rider sum assured are non-empty;
     * otherwise the cashflow table follows the info table directly. The name cell prints a fixed
     * label, so getRiderName only decides whether the block appears.
     */
    private void addRiderTable(Document doc) throws DocumentException {
       if(!ltcOutputDO.getRiderName().isEmpty() && !ltcOutputDO.getRiderSumAssured().isEmpty()){
           PdfPTable table=new PdfPTable(2);
           table.setWidthPercentage(100);
           // Relative widths: the name column takes 65% and the amount column 35% of the
           // full-width table.
           float[] columnWidth2={1.3f,0.7f};
           table.setWidths(columnWidth2);
           table.setSpacingBefore(12.0f);
           PdfPCell cell= PdfUtil.getBoldRowCell("RIDER DETAILS");
           cell.setColspan(2);
           table.addCell(cell);
           table.addCell(PdfUtil.getBoldRowCell("Rider Name"));
           table.addCell(PdfUtil.getBoldRowCell("Rider Sum Assured "));
           table.addCell(PdfUtil.getRowCell("ICICI Pru Unit Linked Accidental Death Rider (UIN: 105A025V01)"));
           table.addCell(PdfUtil.getRowCell(ltcOutputDO.getRiderSumAssured()));
           doc.add(table);
       }
    }

    /**
     * Layout is a title spanning five columns, a header row of 1+2+2 cells, five column headings,
     * and then one five-cell row for each primumTable call.
     */
    private void addPremiumTable(Document doc) throws DocumentException {
        PdfPTable table=new PdfPTable(5);
        table.setWidthPercentage(100);
        float[] columnWidth5={1f,1f,1f,1f,1f};
        table.setWidths(columnWidth5);
        table.setSpacingBefore(12.0f);
        PdfPCell cell= PdfUtil.getBoldRowCell("Summary of cashflows at 4% and 8% assumed investment return");
        cell.setColspan(5);
        table.addCell(cell);

        // The empty corner cell sits above Policy Year, so the two return headers line up over
        // their fund value and death benefit pairs.
        cell=new PdfPCell();
        cell.setColspan(1);
        table.addCell(cell);

        cell= PdfUtil.getBoldRowCell("Assumed Investment Return: 8%");
        cell.setColspan(2);
        table.addCell(cell);

        cell= PdfUtil.getBoldRowCell("Assumed Investment Return: 4%");
        cell.setColspan(2);
        table.addCell(cell);

        table.addCell(PdfUtil.getBoldRowCell("Policy Year"));
        table.addCell(PdfUtil.getBoldRowCell("Fund Value"));
        table.addCell(PdfUtil.getBoldRowCell("Death Benefit"));
        table.addCell(PdfUtil.getBoldRowCell("Fund Value"));
        table.addCell(PdfUtil.getBoldRowCell("Death Benefit"));

        // rows for the first year, every fifth year, and the last year
        List<FV8per> fv8per=ltcOutputDO.getFV8per();
        // The inclusive bound lets i reach the list size when that size is a multiple of five, so
        // the last index is printed here. With 12 entries: i=0 prints index 0, i=5 prints index 4,
        // i=10 prints index 9, and the loop stops before 15.
        for (int i=0;i<=fv8per.size();i++)
        {
            if(i%5==0){
                if (i==0)
                    primumTable(table,i);
                else
                    primumTable(table,i-1);
            }
        }
        // Adds the final year when the loop did not reach it. With 12 entries, 12%5=2, so index 11
        // is added and the rows are 0, 4, 9, 11. With 10 entries the loop already printed index 9,
        // so this is skipped and no year appears twice.
        if (fv8per.size()%5!=0)
            primumTable(table,fv8per.size()-1);


        doc.add(table);
    }

    /**
     * Appends one five-cell row for list index i: the policy year from FV8per, then fund value and
     * death benefit at 8% and at 4%. Each amount goes through AppUtils.getLong and then formatAmt.
     */
    private void primumTable(PdfPTable table,int i) {
        List<FV4per> fv4per=ltcOutputDO.getFV4per();
        List<FV8per> fv8per=ltcOutputDO.getFV8per();
        table.addCell(PdfUtil.getRowCell(String.valueOf(fv8per.get(i).getPolicyYear())));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(fv8per.get(i).getFundAtEnd()))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(fv8per.get(i).getDeathBenefit()))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(fv4per.get(i).getFundAtEnd()))));
        table.addCell(PdfUtil.getRowCell(AppUtils.formatAmt(AppUtils.getLong(fv4per.get(i).getDeathBenefit()))));
    }

    /**
     * Java string concatenation turns a null field into the text null, so every row is still added
     * even when a value is null.
     */
    private void initData() {
        linkMapPolicyInfo=new LinkedHashMap<>();
        linkMapPolicyInfo.put("Name of the Policyholder",":"+ltcOutputDO.getNameOfTheProspect());
        linkMapPolicyInfo.put("Age of the Policyholder",":"+ltcOutputDO.getProspectAge());
        linkMapPolicyInfo.put("Gender of the Policyholder",":"+ltcOutputDO.getProspectGender());
        // Spacer between the policyholder and life-assured groups; map keys are unique, so a
        // second blank pair would replace this one instead of adding a row.
        linkMapPolicyInfo.put("","");
        linkMapPolicyInfo.put("Name of the Life Assured",":"+ltcOutputDO.getNameOfTheLifeAssured());
        linkMapPolicyInfo.put("Age of the Life Assured",":"+ltcOutputDO.getLifeAssuredAge());
        linkMapPolicyInfo.put("Gender of the Life Assured",":"+ltcOutputDO.getLifeAssuredGender());
        linkMapPolicyInfo.put("Applicable Tax Rate",":"+ltcOutputDO.getApplicableTaxRate());
        linkMapPolicyInfo.put("Sum Assured",":"+ltcOutputDO.getSumAssured());
        linkMapPolicyInfo.put("Portfolio Strategy",":"+ltcOutputDO.getPortfolioStrategy());
        linkMapPolicyInfo.put("Policy Term",":"+ltcOutputDO.getPolicyTerm());
        // Each comma-separated fund becomes its own colon-prefixed line, so A,B gives :A newline
        // :B newline and the cell shows one fund per line.
        String funds[]=ltcOutputDO.getFundsOptedFor().split(",");
        StringBuilder sb=new StringBuilder();
        for (String f:funds)
            sb.append(":"+f+"\n");
        linkMapPolicyInfo.put("Funds Opted for",sb.toString());
        linkMapPolicyInfo.put("Premium Payment Term",":"+ltcOutputDO.getPremiumPaymentTerm());
        linkMapPolicyInfo.put("Risk Level",":"+ltcOutputDO.getRiskLevel());
        linkMapPolicyInfo.put("Amount of Base Instalment Premium",":"+ltcOutputDO.getAmountOfInstalmentPremium());
        // Reads the first FV8per entry, so that list must already hold at least one element when
        // the constructor runs.
        linkMapPolicyInfo.put("Annualised Base Premium",":"+"Rs. "+AppUtils.formatAmt(AppUtils.getLong(ltcOutputDO.getFV8per().get(0).getAnnualisedPremium()))+"/-");
        linkMapPolicyInfo.put("Premium Payment Option",":"+ltcOutputDO.getPremiumPaymentOption());
        linkMapPolicyInfo.put("Mode of payment of premium",":"+ltcOutputDO.getPremiumPaymentMode());

    }



}
