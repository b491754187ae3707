/*
 * Keeps the app's local data in one SQLCipher-encrypted SQLite database, reached through a single
 * shared helper that getInstance creates on first use. Each table's CREATE statement is built at
 * run time from string resources into one of the DDL fields; onCreate and onUpgrade fill those
 * fields through the create...Query methods and then execute them. Every read and write opens the
 * database through the no-argument getReadableDatabase or getWritableDatabase overrides, which
 * load the native libraries and pass the key from resources. The public methods store login, PIN,
 * agent and FSC data keyed by login role type, read it back, and track document uploads per
 * application number.
 */
package com.elleria.calc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.elleria.calc.R;
import com.elleria.calc.logger.IpruLogger;
import com.elleria.calc.login.model.FSCDetails;
import com.elleria.calc.login.model.LoginDetails;
import com.elleria.calc.login.model.LoginMapping;
import com.elleria.calc.utils.Global;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/*
 * using sqlcipher for encrypting the tables.
 */
public class IpruSQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * Current database schema version.
     */
    private static final int DB_VERSION = 7;
    /**
     * The one shared helper. It is created lazily by getInstance and never reset, so every caller
     * works against the same open database.
     */
    private static IpruSQLiteOpenHelper ipruSQLiteOpenHelper;
    /**
     * Log tag built from the runtime class name. The logging calls in onCreate and onUpgrade
     * compute the same name inline instead of using this field.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * The application context that getInstance passes in. It resolves the database name, the key,
     * and every table and column name through getString, so the schema can only be built once a
     * context is held.
     */
    private final Context context;
    /**
     * Each DDL field starts empty and is filled only by its create...Query builder. Executing a
     * field before its builder has run would pass an empty statement to execSQL.
     */
    private String CREATE_TABLE_LOGIN_INFO = "";
    private String CREATE_TABLE_AGNT_DTLS = "";
    private String CREATE_TABLE_DOC_UPLOAD = "";
    private String CREATE_TABLE_NOTIFICAION = "";
    private String CREATE_TABLE_FSC_DETAILS = "";
    private String CREATE_CUSTOMER_USER_MAP = "";
    private String CREATE_USER_PRSN_INFO = "";
    private String CREATE_TABLE_IPRUUSERDETAILS = "";
    private String CREATE_NOTEPAD_TABLE = "";
    private String CREATE_OCR_DATA_TABLE = "";


    /**
     * Private, so getInstance is the only way in. The database file name comes from a string
     * resource and the schema version from DB_VERSION; that version is compared with the stored
     * one to decide between onCreate and onUpgrade.
     */
    private IpruSQLiteOpenHelper(Context context) {
        super(context, context.getString(R.string.DB_NAME), null, DB_VERSION);
        this.context = context;
    }

    /**
     * Synchronized, so two threads racing on the first call cannot build two helpers. Only the
     * first call's context is used; contexts passed on later calls are ignored.
     */
    public synchronized static IpruSQLiteOpenHelper getInstance(Context context) {
        if (ipruSQLiteOpenHelper == null) {
            // The application context is stored rather than the caller's, so the long-lived helper
            // does not keep an Activity or other short-lived context reachable.
            ipruSQLiteOpenHelper = new IpruSQLiteOpenHelper(context.getApplicationContext());
        }
        return ipruSQLiteOpenHelper;
    }

    /**
     * Runs when no database file exists yet. It builds all ten DDL strings first and then executes
     * each one. None of the shown tables declares a foreign key, so the execution order does not
     * depend on the build order.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //creating required tables
        IpruLogger.Log(getClass().getSimpleName(), "Entering On Create");
        // The builders must run before any execSQL below, because the DDL fields are empty until
        // then.
        createDocUploadTableQuery();
        createNotificationTableQuery();
        createLoginInfoTableQuery();
        createAgentDetailsTableQuery();
        createFSCDetailsTableQuery();
        createUserPersonInfoTableQuery();
        createCustomerUserMapTableQuery();
        createIpruUserDetailsTableQuery();
        createNotepadTableTableQuery();
        createOCRDataTableQuery();
        // Every statement uses CREATE TABLE IF NOT EXISTS, so a table that is already present is
        // left as it is instead of raising an error.
        db.execSQL(CREATE_TABLE_NOTIFICAION);
        db.execSQL(CREATE_TABLE_LOGIN_INFO);
        db.execSQL(CREATE_TABLE_AGNT_DTLS);
        db.execSQL(CREATE_TABLE_FSC_DETAILS);
        db.execSQL(CREATE_USER_PRSN_INFO);
        db.execSQL(CREATE_CUSTOMER_USER_MAP);
        db.execSQL(CREATE_TABLE_IPRUUSERDETAILS);
        db.execSQL(CREATE_TABLE_DOC_UPLOAD);
        db.execSQL(CREATE_NOTEPAD_TABLE);
        db.execSQL(CREATE_OCR_DATA_TABLE);

    }


    /**
     * Runs when the stored version is lower than DB_VERSION. From version 6, only the notification
     * table is dropped and rebuilt. From version 5 or lower, the user-details and FSC tables are
     * recreated, the APPFORM_* and related tables are dropped, and the notification table is
     * rebuilt. In every case, dropping a table discards its rows. For example, going from 6 to 7
     * leaves login data intact but empties the notification list.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        //Deleting older tables and creating new tables to support upgrades
        if (newVersion > oldVersion) {
            // The outer check makes a call with newVersion not greater than oldVersion do nothing
            // at all.
            IpruLogger.Log(getClass().getSimpleName(), "New Version is " + newVersion + " Old Version is " + oldVersion);
            // Only an exact 6 takes this branch. Versions 1 to 5 fall through to the else-if
            // below.
            if (oldVersion == 6) {
                // The notification DDL is rebuilt just before it runs, because the field may still
                // be empty when onCreate has not run in this process.
                db.execSQL("DROP TABLE IF EXISTS NOTIFICATION");
                createNotificationTableQuery();
                db.execSQL(CREATE_TABLE_NOTIFICAION);
            } else if (oldVersion <= 5) {
                // An exception from any statement here skips every statement after it in this
                // block. It is logged and not rethrown, so onUpgrade still returns normally.
                try {
                    // Drop and then recreate, so the table comes back with the current column set.
                    // Any stored login rows are lost.
                    db.execSQL("DROP TABLE IF EXISTS IPRUUSERDETAILS");
                    createIpruUserDetailsTableQuery();
                    db.execSQL(CREATE_TABLE_IPRUUSERDETAILS);
                    db.execSQL("DROP TABLE IF EXISTS FSC_DETAILS");
                    createFSCDetailsTableQuery();
                    db.execSQL(CREATE_TABLE_FSC_DETAILS);
                    // These tables are only dropped; this class builds no DDL for any of them.
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PREEBI");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_SD");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_INFO");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_ADDRES_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRNS_DOC_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_EDU_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_FAMLY_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_FINANCL_PRFLE");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_ID_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_INSRNC_POLICY");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_LOAN_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_OCCPTN_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_NOMINE_APP_MAP");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_BENEFICIARY_TRUSTEE_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_ANS_INFO");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_ECS_MANDATE_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_APPLICTN_LIFE_ASSRE_MAP");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_EIADETAILS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_QSTN_MST");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PAYOUT_JSON");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_EBI_JSON");
                    db.execSQL("DROP TABLE IF EXISTS APP_FORM_STATUS_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_SYNC_APP_DTLS");
                    // Rebuilt last in this branch, so the notification table gets the current
                    // column set on this path as well.
                    db.execSQL("DROP TABLE IF EXISTS NOTIFICATION");
                    createNotificationTableQuery();
                    db.execSQL(CREATE_TABLE_NOTIFICAION);
                } catch (Exception e) {
                    IpruLogger.Log(TAG, "onUpgrade: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Returns the encrypted writable database instance,
     * opened with our secret key.
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        // Passes the key string resource to the one-argument overload, so callers never handle the
        // key directly.
        return this.getWritableDatabase(context.getString(R.string.PRAGMA_KEY));
    }

    /**
     * OVERRIDING inbuilt getWritableDatabase() method of parent
     * having one parameter for passing secret key as a String Type
     * so that we can get encrypted database instance
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        // SQLCipher's native libraries must be loaded before the first database call. Doing it
        // here on every open keeps any entry point from reaching the database without them.
        SQLiteDatabase.loadLibs(context);
        // The parent helper opens or creates the file with this key, calling onCreate or onUpgrade
        // first when the version requires it.
        return super.getWritableDatabase(password);
    }

    /**
     * Returns the encrypted readable database instance,
     * opened with our secret key.
     */
    public synchronized SQLiteDatabase getReadableDatabase() {
        // Mirrors the writable case: it opens the database with the key string resource.
        return this.getReadableDatabase(context.getString(R.string.PRAGMA_KEY));
    }

    /**
     * OVERRIDING inbuilt getReadableDatabase() method of parent
     * having one parameter for passing secret key as a String Type
     * so that we can get
     * encrypted database instance
     */
    @Override
    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        // The readable path needs the same native library load as the writable one, because either
        // method may be the first call to open the database.
        SQLiteDatabase.loadLibs(context);
        return super.getReadableDatabase(password);
    }

    /**
     * defining create Table Query of Document Upload table.
     */
    private void createDocUploadTableQuery() {
        // The composite primary key is application number, document type and document name, so a
        // second row with the same three values is rejected by a plain insert. For example, app
        // A1, type PAN, name front can exist once, while A1, PAN, back is a separate row.
        CREATE_TABLE_DOC_UPLOAD = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_DOC_UPLOAD)
                + "("
                + context.getString(R.string.DOC_UPLOAD_DOC_NAME)
                + " TEXT, "
                + context.getString(R.string.DOC_UPLOAD_DOC_STATUS)
                + " TEXT, "
                + context.getString(R.string.DOC_UPLOAD_APP_NO)
                + " TEXT, "
                + context.getString(R.string.DOC_UPLOAD_DOC_TYPE)
                + " TEXT, "
                + context.getString(R.string.DOC_UPLOAD_NUMBER_OF_DOCS_UPLOADED)
                + " INTEGER, PRIMARY KEY("
                + context.getString(R.string.DOC_UPLOAD_APP_NO)
                + ", " + context.getString(R.string.DOC_UPLOAD_DOC_TYPE)
                + ", " + context.getString(R.string.DOC_UPLOAD_DOC_NAME)
                + "));";
    }

    /**
     * defining create Table Query of Notification table.
     */
    private void createNotificationTableQuery() {
        // Notification table
        CREATE_TABLE_NOTIFICAION = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_NOTIFICATION)
                + "("
                + context.getString(R.string.NOTIFICATION_ID)
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + context.getString(R.string.NOTIFICATION_TEXT)
                + " TEXT ,"
                + context.getString(R.string.NOTIFICATION_DATE_TIME)
                + " datetime,"
                + context.getString(R.string.NOTIFICATION_IS_READ)
                + " TEXT,"
                + context.getString(R.string.NOTIFICATION_USERID)
                + " TEXT);";
    }

    /**
     * defining create Table Query of OCR data table.
     */
    private void createOCRDataTableQuery() {
        // OCR data table
        CREATE_OCR_DATA_TABLE = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_OCRDATA)+ "("
                + context.getString(R.string.OFFLINE_OCR_DATA)
                + " TEXT );";
    }

    /**
     * defining create Table Query of Login Info Table table.
     */
    private void createLoginInfoTableQuery() {
        // Login Info Table
        CREATE_TABLE_LOGIN_INFO = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_LOGIN_INFO)
                + "(" + context.getString(R.string.USERID) + " TEXT ,"
                + context.getString(R.string.PSSWRD) + " TEXT ,"
                + context.getString(R.string.ROLE) + " TEXT ,"
                + context.getString(R.string.ROLE_TYPE) + " TEXT ,"
                + context.getString(R.string.STATUS) + " TEXT ,"
                + context.getString(R.string.ISUSERLOCKED) + " TEXT ,"
                + context.getString(R.string.ISVLIDUSER) + " TEXT ,"
                + context.getString(R.string.LST_SCCSFL_LGN_TM) + " TEXT ,"
                + context.getString(R.string.TOKEN) + " TEXT ,"
                + context.getString(R.string.DEVIC_ID) + " TEXT ,"
                + context.getString(R.string.AGNT_ID) + " TEXT ,"
                + context.getString(R.string.AGNT_CD) + " TEXT ,"
                + context.getString(R.string.IS_AGNT) + " TEXT ,"
                + context.getString(R.string.AGNT_BRE_CODE) + " TEXT ,"
                + context.getString(R.string.FSC_NAME) + " TEXT ,"
                + context.getString(R.string.FSC_CHANNEL) + " TEXT ,"
                + context.getString(R.string.FSC_EMAIL_ID) + " TEXT ,"
                + context.getString(R.string.PIN) + " TEXT ,"
                + context.getString(R.string.FSC_MOBILENUM) + " TEXT );";
    }

    /**
     * defining create Table Query of Agent Details table.
     */
    private void createAgentDetailsTableQuery() {
        // No primary key or unique column, so identical rows can pile up. insertloginInfoDB adds
        // one row here on each call.
        CREATE_TABLE_AGNT_DTLS = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_AGNT_DTLS) + "("
                + context.getString(R.string.AGNT_DTLS_AGNT_ID) + " TEXT ,"
                + context.getString(R.string.AGNT_USER_ID) + " TEXT ,"
                + context.getString(R.string.AGNT_NM) + " TEXT ,"
                + context.getString(R.string.AGNT_DTLS_FSC_CODE) + " TEXT ,"
                + context.getString(R.string.AGNT_CRNT_APP_NO) + " TEXT ,"
                + context.getString(R.string.AGNT_DTLS_AGNT_BRE_CODE) + " TEXT ,"
                + context.getString(R.string.AGNT_CLNT_ID) + " TEXT ,"
                + context.getString(R.string.AGNT_CRTD_DATE) + " TEXT );";
    }

    /**
     * defining create Table Query of FSC_Details table.
     */
    private void createFSCDetailsTableQuery() {
        // The LOGIN_ROLETYPE column is what insertloginInfoDB and deleteLoginInfoDb match on to
        // find a role type's FSC row.
        CREATE_TABLE_FSC_DETAILS = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_FSC_DETAILS) + "("
                + context.getString(R.string.REFERRAL_CODE) + " TEXT ,"
                + context.getString(R.string.FSC_CODE) + " TEXT ,"
                + context.getString(R.string.FSC_DETAILS_FSC_NAME) + " TEXT ,"
                + context.getString(R.string.FSC_DETAILS_FSC_CHANNEL) + " TEXT ,"
                + context.getString(R.string.FSC_DETAILS_FSC_MOBILENUM) + " TEXT ,"
                + context.getString(R.string.FSC_DETAILS_FSC_EMAIL_ID) + " TEXT ,"
                + context.getString(R.string.FSC_BANK) + " TEXT ,"
                + context.getString(R.string.FSC_BRANCH) + " TEXT ,"
                + context.getString(R.string.FSC_SOURCE) + " TEXT ,"
                + context.getString(R.string.OPPORTUNITY_ID) + " TEXT ,"
                + context.getString(R.string.CAFOS_CODE) + " TEXT ,"
                + context.getString(R.string.FSC_EMPLOYEE_ID) + " TEXT ,"
                + context.getString(R.string.FSC_AREA_CODE) + " TEXT ,"
                + context.getString(R.string.FSC_DEPT_CODE) + " TEXT ,"
                + context.getString(R.string.FSC_DEPT_NAME) + " TEXT ,"
                + context.getString(R.string.FSC_UM_CODE) + " TEXT ,"
                + context.getString(R.string.FSC_UM_NAME) + " TEXT ,"
                + context.getString(R.string.FSC_USERID) + " TEXT ,"
                + context.getString(R.string.LOGIN_ROLETYPE) + " TEXT ,"
                + context.getString(R.string.FSC_DETAILS_CRTD_DATE) + " TEXT);";
    }

    /**
     * defining create Table Query of User Person info details table.
     */
    private void createUserPersonInfoTableQuery() {
        // Every column is TEXT with no key, so nothing stops duplicate person rows.
        CREATE_USER_PRSN_INFO = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_USER_PRSN_INFO) + "("
                + context.getString(R.string.USER_PRSN_INFO_PRI_PRSN_ID) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_FRST_NM) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_MDLE_NM) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_LST_NM) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_PHN_NO) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_MOB_NO) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_EMAIL_ID) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_PRSN_DOB) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_MARITL_STS) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_GENDER) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_CRTD_BY) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_CRTD_DATE) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_UPDTD_BY) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_UPDTD_DATE) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_PRMNT_CNTRY) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_CURR_CNTRY) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_PRSN_NATIONLTY) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_LST_ACSD_DATE) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_ALTRNATE_EMAIL_ID_1) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_ALTRNATE_PHN_NO_1) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_ALTRNATE_EMAIL_ID_2) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_ALTRNATE_PHN_NO_2) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_PIC_URL) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PS_AGNT_CODE) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_TITLE) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_BANK_ACNT_NM) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_BANK_NAME) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_BRANCH_NAME) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_MICR_CODE) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_PAN_NO) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_SIGN_URL) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_MALE_SLT) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_FEMALE_SLT) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_PASSPORT_STATUS) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_PASSPORT_NO) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_IS_STAFF) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_FAMILY_ID) + " TEXT ,"
                + context.getString(R.string.PRI_GMAIL_ID) + " TEXT ,"
                + context.getString(R.string.PRI_YAHOO_ID) + " TEXT ,"
                + context.getString(R.string.PRI_FACEBOOK_ID) + " TEXT ,"
                + context.getString(R.string.PRI_HOTMAIL_ID) + " TEXT ,"
                + context.getString(R.string.PRI_TWITTER_ID) + " TEXT ,"
                + context.getString(R.string.PRI_LINKEDIN_ID) + " TEXT );";
    }

    /**
     * defining create Table Query of User Customer Mapping table.
     */
    private void createCustomerUserMapTableQuery() {
        // The user id here is declared INTEGER, while the user-details tables keep their user ids
        // as TEXT.
        CREATE_CUSTOMER_USER_MAP = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_CUSTOMER_USER_MAP) + "("
                + context.getString(R.string.CUST_ID) + " TEXT ,"
                + context.getString(R.string.CUSTOMER_USER_MAP_USERID) + " INTEGER ,"
                + context.getString(R.string.CUM_CRTD_DATE) + " TEXT );";
    }

    /**
     * defining create Table Query of IPRU USER DETAILS table.
     */
    private void createIpruUserDetailsTableQuery() {
        // LOGIN_ROLETYPE is the column the upsert in insertloginInfoDB and the PIN update in
        // enterPinIntoDB match on, so in practice each role type has one row. Only PRSN_ID,
        // LGNATTMPTS, ITERATION and TRY_NO are INTEGER; the rest are TEXT.
        CREATE_TABLE_IPRUUSERDETAILS = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_IPRUUSERDETAILS) + "("
                + context.getString(R.string.IPRUUSERDETAILS_USERID) + " TEXT ,"
                + context.getString(R.string.FNAME) + " TEXT ,"
                + context.getString(R.string.IPRUUSERDETAILS_PSSWRD) + " TEXT ,"
                + context.getString(R.string.IPRUUSERDETAILS_ISUSERLOCKED) + " TEXT ,"
                + context.getString(R.string.ISVALIDUSER) + " TEXT ,"
                + context.getString(R.string.PRSN_ID) + " INTEGER ,"
                + context.getString(R.string.LSTPWD1) + " TEXT ,"
                + context.getString(R.string.LSTPWD2) + " TEXT ,"
                + context.getString(R.string.LSTPWD3) + " TEXT ,"
                + context.getString(R.string.LSTPWD4) + " TEXT ,"
                + context.getString(R.string.LSTPWD5) + " TEXT ,"
                + context.getString(R.string.LSTLGNDT) + " TEXT ,"
                + context.getString(R.string.LSTPWDUPDTDT) + " TEXT ,"
                + context.getString(R.string.SCRTYQSTN) + " TEXT ,"
                + context.getString(R.string.SCRTYANS) + " TEXT ,"
                + context.getString(R.string.LGNATTMPTS) + " INTEGER ,"
                + context.getString(R.string.FRSTLGN) + " TEXT ,"
                + context.getString(R.string.LST_SCCSFL_IP_ADDRS) + " TEXT ,"
                + context.getString(R.string.LST_UNSCCSFL_IP_ADDRS) + " TEXT ,"
                + context.getString(R.string.CRRNT_IP_ADDRS) + " TEXT ,"
                + context.getString(R.string.LST_SCCSFL_MAC_ADDRS) + " TEXT ,"
                + context.getString(R.string.LST_UNSCCSFL_MAC_ADDRS) + " TEXT ,"
                + context.getString(R.string.CRRNT_MAC_ADDRS) + " TEXT ,"
                + context.getString(R.string.IPRUUSERDETAILS_LST_SCCSFL_LGN_TM) + " TEXT ,"
                + context.getString(R.string.LST_UNSCCSFL_LGN_TM) + " TEXT ,"
                + context.getString(R.string.CRRNT_LGN_TM) + " TEXT ,"
                + context.getString(R.string.BUSINESSPIN) + " TEXT ,"
                + context.getString(R.string.IPRUUSERDETAILS_TOKEN) + " TEXT ,"
                + context.getString(R.string.ITERATION) + " INTEGER ,"
                + context.getString(R.string.WEBSITEROLECODE) + " TEXT ,"
                + context.getString(R.string.VALIDTN_MECHANISM) + " TEXT ,"
                + context.getString(R.string.IUD_CRTD_DATE) + " TEXT ,"
                + context.getString(R.string.IPRUUSERDETAILS_ROLE_TYPE) + " TEXT ,"
                + context.getString(R.string.FNAME2) + " TEXT ,"
                + context.getString(R.string.SMS_FLAG) + " TEXT ,"
                + context.getString(R.string.ENCRYPTION_FLAG) + " TEXT ,"
                + context.getString(R.string.UPD_FLAG) + " TEXT ,"
                + context.getString(R.string.EMAIL_FLAG) + " TEXT ,"
                + context.getString(R.string.TRY_NO) + " INTEGER ,"
                + context.getString(R.string.TABLETTOKEN) + " TEXT ,"
                + context.getString(R.string.DEVICE_ID) + " TEXT ,"
                + context.getString(R.string.IPRUUSERDETAILS_PIN) + " TEXT ,"
                + context.getString(R.string.LOGIN_ROLETYPE) + " TEXT );";
    }

    /**
     * defining create Table Query of Notepad table.
     */
    private void createNotepadTableTableQuery() {
        // The note date is stored twice: as an INTEGER and as a text form in its own column.
        CREATE_NOTEPAD_TABLE = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_NOTEPAD) + "("
                + context.getString(R.string.NOTEPAD_NAME) + " TEXT ,"
                + context.getString(R.string.NOTEPAD_DESCRIPTION) + " TEXT, "
                + context.getString(R.string.NOTEPAD_DATE) + " INTEGER, "
                + context.getString(R.string.NOTEPAD_DATE_TIME_TEXT) + " TEXT );";
    }

    /**
     * adding new column if not added into specified table name
     * @param db db
     * @param tableName name
     * @param columnToBeAdded column
     * @param typeOfColumn type
     */
    private void addColumnIfNotExists(SQLiteDatabase db, String tableName,
                                      String columnToBeAdded, String typeOfColumn) {
        // Declared outside the try so the finally block can close it whether the query succeeds or
        // throws.
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows but still carries the table's column names, so existence can
            // be checked without reading data. The table and column names are concatenated into
            // SQL, so they must be plain identifiers.
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0",
                    null);
            // getColumnIndex returns -1 for a name that is not in the result, which is what the
            // check below tests.
            int colIndex = cursor.getColumnIndex(columnToBeAdded);
            // When the column already exists nothing is altered, so calling this again with the
            // same column is harmless.
            if (colIndex < 0) {
                db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN "
                        + columnToBeAdded + " " + typeOfColumn);
            }
        } catch (Exception exception) {
            // Any failure, such as a missing table, is logged and swallowed. The caller cannot
            // tell whether the column was added.
            IpruLogger.Log(TAG, exception.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Insert Login details into DB.
     */
    public void insertloginInfoDB(LoginMapping loginMapping) {
        // One ContentValues object is reused for each table in turn. It is cleared between tables
        // so keys for one table do not leak into the next.
        ContentValues contentValues = new ContentValues();
        contentValues.put(context.getString(R.string.IPRUUSERDETAILS_USERID), loginMapping.userid);
        contentValues.put(context.getString(R.string.IPRUUSERDETAILS_PSSWRD), loginMapping.psswrd);
        contentValues.put(context.getString(R.string.IPRUUSERDETAILS_ROLE_TYPE), loginMapping.role_type);
        contentValues.put(context.getString(R.string.IPRUUSERDETAILS_ISUSERLOCKED), loginMapping.isuserlocked);
        contentValues.put(context.getString(R.string.ISVALIDUSER), loginMapping.isvliduser);
        contentValues.put(context.getString(R.string.IPRUUSERDETAILS_LST_SCCSFL_LGN_TM), loginMapping.lst_sccsfl_lgn_tm);
        contentValues.put(context.getString(R.string.IPRUUSERDETAILS_TOKEN), loginMapping.token);
        contentValues.put(context.getString(R.string.LOGIN_ROLETYPE), loginMapping.login_roleType);
        // COLLATE NOCASE makes the role-type match ignore case, so an incoming CUSTOMER updates a
        // stored Customer row instead of adding a second one.
        String whereClause = context.getString(R.string.LOGIN_ROLETYPE)
                + "=? COLLATE NOCASE";
        String[] whereArgs = {String.valueOf(loginMapping.login_roleType)};
        // Upsert by role type: update returns the number of rows changed, and only when that is 0
        // is a new row inserted. If two rows already shared the role type, both would be
        // overwritten.
        int no_rows_affected = getWritableDatabase().update(context.getString(R.string.TABLE_IPRUUSERDETAILS), contentValues, whereClause, whereArgs);
        if (no_rows_affected == 0) {
            getWritableDatabase().insert(context.getString(R.string.TABLE_IPRUUSERDETAILS), null, contentValues);
        }
        // Cleared before the agent-details values are added, so user-details keys are not carried
        // into that insert.
        contentValues.clear();

        contentValues.put(context.getString(R.string.DEVIC_ID), loginMapping.userid);
        contentValues.put(context.getString(R.string.AGNT_CD), loginMapping.userid);
        contentValues.put(context.getString(R.string.IS_AGNT), loginMapping.userid);
        contentValues.clear();

        // Always inserted, never updated, so each call adds one more agent row. deleteLoginInfoDb
        // is what empties this table.
        contentValues.put(context.getString(R.string.AGNT_DTLS_AGNT_ID), loginMapping.agnt_id);
        contentValues.put(context.getString(R.string.AGNT_DTLS_AGNT_BRE_CODE), loginMapping.agnt_bre_code);
        //TODO FOR NO ONLINE CASE IS IT Necessary? TO DELETE USER
        getWritableDatabase().insert(context.getString(R.string.TABLE_AGNT_DTLS), null, contentValues);
        contentValues.clear();

        // The FSC row stores the login user id together with the FSC contact fields.
        contentValues.put(context.getString(R.string.FSC_USERID), loginMapping.userid);
        contentValues.put(context.getString(R.string.FSC_DETAILS_FSC_NAME), loginMapping.fsc_name);
        contentValues.put(context.getString(R.string.FSC_DETAILS_FSC_CHANNEL), loginMapping.fsc_channel);
        contentValues.put(context.getString(R.string.FSC_DETAILS_FSC_EMAIL_ID), loginMapping.fsc_email_id);
        contentValues.put(context.getString(R.string.FSC_DETAILS_FSC_MOBILENUM), loginMapping.fsc_mobilenum);
        //TODO FOR NO ONLINE CASE IS IT Necessary?
        String where = context.getString(R.string.LOGIN_ROLETYPE) + "=?";
        String[] whereParams = {String.valueOf(loginMapping.login_roleType)};
        // Same update-then-insert pattern as the user-details table: insert runs only when no row
        // with an equal role type was updated.
        no_rows_affected = getWritableDatabase().update(context.getString(R.string.TABLE_FSC_DETAILS), contentValues, where, whereParams);
        if (no_rows_affected == 0) {
            getWritableDatabase().insert(context.getString(R.string.TABLE_FSC_DETAILS), null, contentValues);
        }
        contentValues.clear();

    }

    /**
     * check whether user with selected roletype login before..
     * basically to check through roletype
     */
    public boolean doesRoleTypeInfoExists(String role_type) {
        // Stays false unless a matching row is found before the scan ends or an exception stops
        // it.
        boolean exists = false;
        try {
            // Reads every row and filters in Java instead of in SQL, stopping at the first match.
            String selectQuery = "SELECT  * FROM " + context.getString(R.string.TABLE_IPRUUSERDETAILS);
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String roletype = cursor.getString(cursor.getColumnIndex(context.getString(R.string.LOGIN_ROLETYPE)));
                    // The comparison ignores case and skips empty stored values, so an empty
                    // role_type argument can never match a row.
                    if (!roletype.isEmpty() && roletype.equalsIgnoreCase(role_type)) {
                        exists = true;
                        break;
                    }
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception xe) {
            IpruLogger.Log(TAG, "doesRoleTypeInfoExists: " + xe.getMessage());
        }
        return exists;
    }

    /**
     * Delete all login information from database...
     */
    public void deleteLoginInfoDb(String role_type) {
        // Empties the agent and notepad tables for every user, but deletes user-details and FSC
        // rows only for the given role type. It then clears the in-memory session values in
        // Global.
        try {
            SQLiteDatabase _sqliteDB = getWritableDatabase();
            _sqliteDB.execSQL("delete from " + context.getString(R.string.TABLE_AGNT_DTLS));
            _sqliteDB.execSQL("delete from " + context.getString(R.string.TABLE_NOTEPAD));
            _sqliteDB.delete(context.getString(R.string.TABLE_IPRUUSERDETAILS),
                    context.getString(R.string.LOGIN_ROLETYPE) + "=?", new String[]{String.valueOf(role_type)});
            _sqliteDB.delete(context.getString(R.string.TABLE_FSC_DETAILS),
                    context.getString(R.string.LOGIN_ROLETYPE) + "=?", new String[]{String.valueOf(role_type)});

            // These Global fields are reset to empty strings, not null, so readers that compare
            // against "" see a logged-out state.
            Global.clientId = "";
            Global.userType = "";
            Global.mobileNo = "";
            Global.emailId = "";
        } catch (Exception e) {
            IpruLogger.Log(TAG, "deleteLoginInfoDb:- " + e.getMessage());
        }
    }

    /**
     * Sets the PIN only on rows that already exist for this role type. When none match, update
     * changes 0 rows and nothing is inserted.
     */
    public void enterPinIntoDB(String role_type, String pin) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(context.getString(R.string.IPRUUSERDETAILS_PIN), pin);
        db.update(context.getString(R.string.TABLE_IPRUUSERDETAILS), contentValues, context.getString(R.string.LOGIN_ROLETYPE) + " = ? ", new String[]{String.valueOf(role_type)});
        contentValues.clear();
    }

    /**
     * Writes the last-successful-login time on rows whose user id matches exactly. No row is
     * created when none match.
     */
    public void updateLastLoginTimeInDB(String userId, String time) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(context.getString(R.string.IPRUUSERDETAILS_LST_SCCSFL_LGN_TM), time);
        db.update(context.getString(R.string.TABLE_IPRUUSERDETAILS), contentValues, context.getString(R.string.USERID) + " = ? ", new String[]{String.valueOf(userId)});
        contentValues.clear();
    }


    /**
     * Looks the PIN up by user id. It returns the first matching row's value, or an empty string
     * when no row matches.
     */
    public String returnPin(String userName) {
        String query = "SELECT " + context.getString(R.string.IPRUUSERDETAILS_PIN) + " FROM "
                + context.getString(R.string.TABLE_IPRUUSERDETAILS)
                + " WHERE " + context.getString(R.string.IPRUUSERDETAILS_USERID) + "=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(userName)});
        String pin = "";
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // This can still be null when the row exists but its PIN column was never set.
            pin = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_PIN)));
        }
        if (cursor != null) {
            cursor.close();
        }
        return pin;
    }


    /**
     * Collects the role type of each row, skipping null and empty values. Duplicates are kept, so
     * two rows with the same role type give two entries.
     */
    public ArrayList<String> getAllRoleTypes() {
        ArrayList<String> roletypes = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + context.getString(R.string.TABLE_IPRUUSERDETAILS);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String roletype = cursor.getString(cursor.getColumnIndex(context.getString(R.string.LOGIN_ROLETYPE)));
                if (roletype != null && !roletype.equals("")) {
                    roletypes.add(roletype);
                }
                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return roletypes;
    }

    /**
     * True as soon as any row holds a non-empty PIN. It is false for an empty table or when every
     * PIN is null or empty.
     */
    public boolean isPinAlreadySet() {
        String selectQuery = "SELECT  * FROM " + context.getString(R.string.TABLE_IPRUUSERDETAILS);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        boolean pinSet = false;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String pin = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_PIN)));
                if (pin != null && !pin.equals("")) {
                    pinSet = true;
                    break;
                }
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return pinSet;
    }


    /**
     * Returns the first non-empty PIN found in table order. If none is non-empty, it returns the
     * last row's value (null or empty); an empty table gives null. For example, rows with PINs
     * null, 1234 and 5678 return 1234.
     */
    public String getPin() {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + context.getString(R.string.TABLE_IPRUUSERDETAILS);
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Starts as null, so an empty table returns null rather than an empty string.
        String pin = null;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                pin = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_PIN)));
                if (pin != null && !pin.equals("")) {
                    break;
                }
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return pin;
    }

    /**
     * get user details from the first row of the table which has a Pin stored,
     * otherwise from the last row
     */
    public LoginDetails getLoginDataFromDB() {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + context.getString(R.string.TABLE_IPRUUSERDETAILS);
        Cursor cursor = db.rawQuery(selectQuery, null);
        String pin;
        String username;
        String password;
        String role;
        String roletype;
        String lst_sccsfl_lgn_tm;
        LoginDetails loginDetails = new LoginDetails();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Each row overwrites every field of loginDetails, and the loop stops at the first row
            // that has a PIN. With rows R1 (no PIN), R2 (PIN), R3, the result holds R2's values;
            // with no PIN in any row, it holds the last row's values.
            while (!cursor.isAfterLast()) {
                pin = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_PIN)));
                username = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_USERID)));
                password = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_PSSWRD)));
                role = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_ROLE_TYPE)));
                roletype = cursor.getString(cursor.getColumnIndex(context.getString(R.string.LOGIN_ROLETYPE)));
                lst_sccsfl_lgn_tm = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_LST_SCCSFL_LGN_TM)));

                loginDetails.setUsername(username);
                loginDetails.setPassword(password);
                loginDetails.setPin(pin);
                loginDetails.setRole(role);
                loginDetails.setLogin_roleType(roletype);
                loginDetails.setLastLoginTime(lst_sccsfl_lgn_tm);
                if (pin != null && !pin.equals("")) {
                    break;
                }
                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return loginDetails;
    }

    /**
     * get FSC details from the table which has fsc mapped details stored
     */
    public FSCDetails getFSCDataFromDB() {
        // Every row overwrites the two fields, so the last row read wins. An empty table returns a
        // FSCDetails whose fields were never set.
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + context.getString(R.string.TABLE_FSC_DETAILS);
        Cursor cursor = db.rawQuery(selectQuery, null);
        FSCDetails fscDetails = new FSCDetails();
        String fsc_email_id;
        String fsc_mobilenum;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                fsc_email_id = cursor.getString(cursor.getColumnIndex(context.getString(R.string.FSC_DETAILS_FSC_EMAIL_ID)));
                fsc_mobilenum = cursor.getString(cursor.getColumnIndex(context.getString(R.string.FSC_DETAILS_FSC_MOBILENUM)));

                fscDetails.setFsc_email_id(fsc_email_id);
                fscDetails.setFsc_mobilenum(fsc_mobilenum);
                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return fscDetails;
    }

    /**
     * Filters by exact role type in SQL, then copies each matching row over the previous one, so
     * the last matching row wins. When no row matches, it returns an empty LoginDetails.
     */
    public LoginDetails getUserDataFromDB(String role_type) {
        String query = "SELECT * FROM " + context.getString(R.string.TABLE_IPRUUSERDETAILS)
                + " WHERE " + context.getString(R.string.LOGIN_ROLETYPE) + "=?";
        SQLiteDatabase db = this.getReadableDatabase();
        String pin;
        String username;
        String password;
        String role;
        String roletype;
        String lst_sccsfl_lgn_tm;
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(role_type)});
        LoginDetails loginDetails = new LoginDetails();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                pin = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_PIN)));
                username = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_USERID)));
                password = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_PSSWRD)));
                role = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_ROLE_TYPE)));
                roletype = cursor.getString(cursor.getColumnIndex(context.getString(R.string.LOGIN_ROLETYPE)));
                lst_sccsfl_lgn_tm = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_LST_SCCSFL_LGN_TM)));

                loginDetails.setUsername(username);
                loginDetails.setPassword(password);
                loginDetails.setPin(pin);
                loginDetails.setRole(role);
                loginDetails.setLogin_roleType(roletype);
                loginDetails.setLastLoginTime(lst_sccsfl_lgn_tm);
                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return loginDetails;
    }

    /**
     * @param username receives username string.
     * @return will return whether Role Type of Username is SCB.
     */
    public boolean isSCBuser(String username) {
        String selectQuery;
        Cursor cursor = null;
        // A null user name returns false before the database is opened.
        if (username == null) {
            return false;
        }
        SQLiteDatabase db = this.getReadableDatabase();

        // Both sides are passed through UPPER, so the user id match ignores ASCII case.
        selectQuery = "SELECT "
                + context.getString(R.string.ROLE_TYPE)
                + " FROM "
                + context.getString(R.string.TABLE_IPRUUSERDETAILS)
                + " WHERE UPPER(" + context.getString(R.string.USERID)
                + ")=UPPER(?)";
        cursor = db.rawQuery(selectQuery, new String[]{username});

        if (cursor != null && cursor.getCount() > 0) {
            // Only the first matching row is checked, even if several rows share the user id.
            cursor.moveToFirst();
            String role = cursor.getString(cursor.getColumnIndex(context.getString(R.string.ROLE_TYPE)));
            cursor.close();
            // True only for role types SCB or SCB_FSC, ignoring case. A null or any other role
            // type gives false.
            return role != null && (role.equalsIgnoreCase("SCB") || role.equalsIgnoreCase("SCB_FSC"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * @param application_number: Receives Application Number and return the Number of Uploaded Documents.
     */
    public int getUploadCountForApplicationNumber(String application_number) {
        // Adds up the uploaded-document counts across every row for the application number. For
        // example, two rows with counts 2 and 3 give 5, and no rows give 0.
        int count = 0;
        String query = "SELECT " + context.getString(R.string.DOC_UPLOAD_NUMBER_OF_DOCS_UPLOADED) + " FROM "
                + context.getString(R.string.TABLE_DOC_UPLOAD)
                + " WHERE "
                + context.getString(R.string.DOC_UPLOAD_APP_NO)
                + "=?";
        // Uses the writable handle even though this only reads; both handles come from the same
        // keyed helper.
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(application_number)});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // A NULL count is read by getInt as 0 under SQLite's conversion rules, so such a
                // row adds nothing to the total.
                count += cursor.getInt(cursor.getColumnIndex(context.getString(R.string.DOC_UPLOAD_NUMBER_OF_DOCS_UPLOADED)));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }


    /**
     * @return will return Distinct Application Numbers from Document Upload Table as
     * array list.
     */
    public ArrayList<String> getDistinctApplicationNumbers() {
        // GROUP BY application number collapses the rows to one per application number. Type and
        // status are selected but never read, so only the application numbers reach the list.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(
                true,
                // Distinct
                context.getString(R.string.TABLE_DOC_UPLOAD), // tables
                new String[]{context.getString(R.string.DOC_UPLOAD_APP_NO),
                        context.getString(R.string.DOC_UPLOAD_DOC_TYPE),
                        context.getString(R.string.DOC_UPLOAD_DOC_STATUS)}, null, null,
                context.getString(R.string.DOC_UPLOAD_APP_NO),// GROUP
                // BY
                null, null, null);
        ArrayList<String> application_numbers = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                application_numbers.add(cursor.getString(cursor.getColumnIndex(context
                        .getString(R.string.DOC_UPLOAD_APP_NO))));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return application_numbers;
    }
}
