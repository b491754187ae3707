/*
 * Builds a quote PDF with iText on Android. initDocument opens a document whose writer streams
 * into a fixed file in the app cache, and the add* methods then append content in the order they
 * are called. addTopImageTitle sets a logo from the app assets beside a bold heading,
 * addTableTitle adds a centred caption, and addInfoTable lays key/value pairs out in a borderless
 * four-column grid. The cell factory methods return padded PdfPCell objects that differ only in
 * font, alignment and which border sides are drawn, and the string arrays supply row and column
 * labels for such tables. All documents share one cache file path, so each new document truncates
 * and replaces the previous file.
 */
package com.elleria.calc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Helpers for generating the quote PDF with iText.
 */

public class PdfUtil {

    public static final String[] TITLE = {"Life Assured Details", "Policy Holder Details", "Policy Details"};

    public static final String[] PRODUCT_NAME = {"iProtect Smart", "Life Time Classic", "Signature", "Acme Life Lakshya"
            , "Assured Savings Insurance Plan", "Acme Life Saving Suraksha", "Acme Life Guaranteed Pension Plan", "Acme Life Cash Advantage", "Acme Life Future Perfect"};
    public static final String[] IPS_TABLE_ROW = {"Tax Benefit", "Instalment Premium", "Applicable Taxes", "Total Premium", "Total Annual Premium", "Total installment premium payable"};
    public static final String[] IPS_TABLE_HEADER = {"Benefit", "Death/Terminal Illness and Waiver of Premium on PD", "Accidental Death Benefit", "Critical Illness Benefit", "Total"};
    /**
     * Relative column widths for addInfoTable; iText divides the table width in proportion, so the
     * first column gets 1.4 / 4.8, about 29% of the width.
     */
    public static final float[] TABLE_WIDTH = {1.4f, 1.2f, 1.2f, 1f};

    public static final String[] IPS_BENFIT_OPTION = {"All in One", "Life Plus", "Life & Health", "Life"};

    public static final String PDF_MIME_TYPE = "application/pdf";

    public static final String HTML_MIME_TYPE = "text/html";

    public static final String IMAGE_MIME_TYPE = "image/png";

    public static final String GOOGLE_DRIVE_PDF_READER_PREFIX = "http://drive.google.com/viewer?url=";

    /**
     * Values are in PDF points; this one is the gap left under the logo and heading row.
     */
    public static final float SPACE_BOTTOM_HEADER = 24f;

    /**
     * Used as the space above and below table captions and as the heading cell's left padding.
     */
    public static final float SPACE_BETBEEN_LINE = 12f;

    public static final String HEADER_INFO_TABLE = "How to read and understand this benefit illustration?";

    public static final String HEADER_TITLE = "e-Quote for ";

    public static final int TOP_HEADER_FONT_SIZE = 16;

    public static final int TABLE_HEADER_FONT_SIZE = 14;

    public static final int NORMAL_FONT_SIZE = 11;

    /**
     * Inner padding applied to every cell the factory methods create.
     */
    public static final float PADDING_TEXT = 5f;

    public static final String TABLE_HEADER_TITLE = "Product Features";

    private static final String TAG = "PdfUtil";

    /**
     * Each call builds a new Times Roman font at the given point size, so callers can change the
     * returned object without affecting other text.
     */
    public static Font fontNormal(int fontSize) {
        return new Font(Font.FontFamily.TIMES_ROMAN, fontSize, Font.NORMAL);
    }

    public static Font fontBold(int fontSize) {
        return new Font(Font.FontFamily.TIMES_ROMAN, fontSize, Font.BOLD);
    }

    public static Font fontNormalColor(int fontSize, BaseColor color) {
        return new Font(Font.FontFamily.TIMES_ROMAN, fontSize, Font.NORMAL, color);
    }


    /* Initialize PDF document*/
    public static Document initDocument(Context context) {
        // The writer must be bound before open(). If the file cannot be created, the error is only
        // printed and the document is still opened and returned with no writer, so nothing added
        // later reaches a file.
        Document document = new Document();
        try {
            PdfWriter.getInstance(document, new FileOutputStream(getCachePath(context)));
        } catch (DocumentException | FileNotFoundException e) {
            e.printStackTrace();
        }
        document.open();
        // iText applies a page size to pages started after the call, so the first page keeps the
        // size the Document was built with.
        document.setPageSize(PageSize.A4);
        document.addCreationDate();
        document.addAuthor("Android");
        document.addCreator("xxxx");
        return document;
    }

    /* Path of the cached PDF, creating its folder if needed*/
    public static String getCachePath(Context context) {
        File dir = new File(context.getCacheDir(), "/iPruCalc");
        // The result of mkdirs is not checked; if the folder cannot be made, the FileOutputStream
        // in initDocument fails with FileNotFoundException.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is fixed, so every call for the same context returns the same path.
        return dir.getPath() + "/iPru_calc_quote.pdf";
    }


    public static void addTopImageTitle(Document document, Context context, String title) {
        try {
            ByteArrayOutputStream stream;
            // A missing asset throws IOException, which the catch below handles by printing it,
            // and then the whole header row is left out.
            InputStream ims = context.getAssets().open("logo_ipru.png");
            Bitmap bmp = BitmapFactory.decodeStream(ims);
            ims.close();
            stream = new ByteArrayOutputStream();
            // The decoded bitmap is re-encoded as PNG bytes because iText's Image is built from
            // encoded image data; Android ignores the quality value for lossless PNG.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image img = Image.getInstance(stream.toByteArray());
            // The cell below is built with fit=true, which scales the image to the cell's width
            // while keeping its proportions, so this call mainly fixes a 5:1 aspect ratio.
            img.scaleAbsolute(200f, 40f);
            img.setAlignment(Image.ALIGN_LEFT);
            PdfPTable table = new PdfPTable(2);
            table.setWidthPercentage(100);
            // The logo column gets 0.7 / 3.0, about 23% of the page width, and the heading gets
            // the rest.
            table.setWidths(new float[]{0.7f, 2.3f});
            table.setSpacingAfter(SPACE_BOTTOM_HEADER);
            PdfPCell cell = new PdfPCell(img, true);
            cell.setBorder(Rectangle.NO_BORDER);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table.addCell(cell);

            // The heading is the prefix followed by the caller's title, so the title "Signature"
            // gives "e-Quote for Signature".
            Paragraph p1 = new Paragraph(HEADER_TITLE + title, fontBold(TOP_HEADER_FONT_SIZE));
            p1.setAlignment(Paragraph.ALIGN_LEFT);
            cell = new PdfPCell(p1);
            cell.setBorder(Rectangle.NO_BORDER);
            // Bottom alignment sets the heading text level with the bottom edge of the logo in the
            // same row.
            cell.setVerticalAlignment(Element.ALIGN_BOTTOM);
            cell.setPaddingLeft(SPACE_BETBEEN_LINE);
            table.addCell(cell);
            document.add(table);
        } catch (IOException | DocumentException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike the other add methods, this one lets DocumentException reach the caller instead of
     * printing it.
     */
    public static void addTableTitle(Document document, String title) throws DocumentException {
        Paragraph egLabel = new Paragraph(title, fontBold(NORMAL_FONT_SIZE));
        egLabel.setAlignment(Paragraph.ALIGN_CENTER);
        egLabel.setSpacingBefore(SPACE_BETBEEN_LINE);
        egLabel.setSpacingAfter(SPACE_BETBEEN_LINE);
        document.add(egLabel);
    }

    public static void addInfoTable(Document document, LinkedHashMap<String, String> tableDataIps) {
        try {
            // Each map entry fills two cells, so two entries share a row: with entries A, B and C,
            // row one holds A's key, A's value, B's key and B's value, and C starts row two.
            PdfPTable table = new PdfPTable(4);
            table.setWidthPercentage(100);
            table.setWidths(TABLE_WIDTH);
            for (Map.Entry<String, String> entryItem : tableDataIps.entrySet()) {
                // Keys are set in normal weight and values in bold; a LinkedHashMap keeps the rows
                // in insertion order.
                table.addCell(getRowCell(entryItem.getKey(), fontNormal(NORMAL_FONT_SIZE)));
                table.addCell(getRowCell(entryItem.getValue(), fontBold(NORMAL_FONT_SIZE)));
            }
            document.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }


    public static PdfPCell getBoldRowCell(String param) {
        // Bold, centred and with all four borders, for header-style cells.
        PdfPCell cellToPoint = new PdfPCell(new Paragraph(param, fontBold(NORMAL_FONT_SIZE)));
        cellToPoint.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellToPoint.setPadding(PADDING_TEXT);
        return cellToPoint;
    }

    public static PdfPCell getRowCell(String param) {
        // Same as getBoldRowCell but in normal weight.
        PdfPCell cellToPoint = new PdfPCell(new Paragraph(param, fontNormal(NORMAL_FONT_SIZE)));
        cellToPoint.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellToPoint.setPadding(PADDING_TEXT);
        return cellToPoint;
    }

    public static PdfPCell getRowCell(String param, Font font) {
        // This overload differs from the one-argument version: text is left-aligned, the font is
        // the caller's, and no border is drawn.
        PdfPCell cellToPoint = new PdfPCell(new Paragraph(param, font));
        cellToPoint.setHorizontalAlignment(Element.ALIGN_LEFT);
        cellToPoint.setPadding(PADDING_TEXT);
        cellToPoint.setBorder(Rectangle.NO_BORDER);
        return cellToPoint;
    }

    public static PdfPCell getCellNoBorder(String param) {
        PdfPCell cellToPoint = new PdfPCell(new Paragraph(param, fontBold(NORMAL_FONT_SIZE)));
        cellToPoint.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellToPoint.setPadding(PADDING_TEXT);
        // Only the left border is still drawn.
        cellToPoint.setBorderWidthRight(0);
        cellToPoint.setBorderWidthTop(0);
        cellToPoint.setBorderWidthBottom(0);
        return cellToPoint;
    }

    public static PdfPCell getCellNoBorderTopRight(String param) {
        PdfPCell cellToPoint = new PdfPCell(new Paragraph(param, fontBold(NORMAL_FONT_SIZE)));
        cellToPoint.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellToPoint.setPadding(PADDING_TEXT);
        // The left and bottom borders are still drawn, which closes the last cell of a column.
        cellToPoint.setBorderWidthRight(0);
        cellToPoint.setBorderWidthTop(0);
        return cellToPoint;
    }

    public static PdfPCell getCellNoBorderTop(String param) {
        PdfPCell cellToPoint = new PdfPCell(new Paragraph(param, fontBold(NORMAL_FONT_SIZE)));
        cellToPoint.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellToPoint.setPadding(PADDING_TEXT);
        // Left, right and bottom borders are drawn.
        cellToPoint.setBorderWidthTop(0);
        return cellToPoint;
    }

    public static PdfPCell getCellNoBorderTopBottom(String param) {
        // Normal weight, with only the left and right borders, so stacked cells read as one
        // column.
        PdfPCell cellToPoint = new PdfPCell(new Paragraph(param, fontNormal(NORMAL_FONT_SIZE)));
        cellToPoint.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellToPoint.setPadding(PADDING_TEXT);
        cellToPoint.setBorderWidthTop(0);
        cellToPoint.setBorderWidthBottom(0);
        return cellToPoint;
    }


}
