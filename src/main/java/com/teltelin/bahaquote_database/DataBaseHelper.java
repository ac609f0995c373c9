/*
 * Creates and upgrades the app's local SQLite database through Android's SQLiteOpenHelper. A fresh
 * database gets 33 tables from onCreate, while a database stored at an older version is brought
 * forward by onUpgrade, which only adds columns to existing tables. SQLiteOpenHelper chooses
 * between the two the first time the database is opened and runs the chosen method inside one
 * transaction, so a statement that throws rolls back every change of that call and leaves the
 * stored version unchanged. Each column that onUpgrade adds also appears in onCreate's statements,
 * in the same trailing position, so both paths end with the same column lists.
 */
package com.teltelin.bahaquote_database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Callers open the database through the inherited getWritableDatabase or getReadableDatabase. The
 * first such call on a database with no stored version runs onCreate, and the first call on a
 * database with a lower stored version than the one given to the constructor runs onUpgrade.
 * Nothing here runs before that call.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    /**
     * Holds the Context given to the constructor, the same object handed to SQLiteOpenHelper.
     */
    Context context;
    /**
     * Package-private and not set by the code shown, so it starts as null until another class in
     * this package assigns it.
     */
    String CustomNoCheck;

    /**
     * Passes all four arguments straight to SQLiteOpenHelper, which opens nothing yet. The version
     * must be at least 1, or SQLiteOpenHelper throws IllegalArgumentException. It is the target
     * that onUpgrade's switch counts up to, and 4 is the highest version that switch has steps
     * for.
     */
    public DataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
        // Kept after super because Java requires the superclass constructor call to come first.
        this.context = context;
    }

    /**
     * Called only when the database has no stored version yet. When it returns without throwing,
     * SQLiteOpenHelper records the constructor's version, so onUpgrade is not called for that
     * open. A fresh install therefore gets this schema directly and never runs any upgrade step.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every table except settings uses INTEGER PRIMARY KEY AUTOINCREMENT, so the key is the
        // rowid and SQLite keeps the highest value used in sqlite_sequence. A deleted row's id is
        // never handed out again: after ids 1 to 5 and deleting 5, the next insert gets 6. Plain
        // "create table" throws if the table exists, which cannot happen on the fresh database
        // onCreate runs on.
        db.execSQL("create table usermaster(UserId INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, EmailID TEXT, Password TEXT, UserType TEXT, CreatedBy TEXT, CreatedDate TEXT, ModifiedBy TEXT, ModifiedDate TEXT, IsActive TEXT, IsDeleted TEXT, UserName TEXT, Address TEXT, State TEXT, City TEXT, Country TEXT, ZipCode TEXT, Description TEXT, PhoneNo TEXT, WebUserID TEXT, UserCode TEXT, ExpiryDate TEXT, Commission TEXT, ApplyCommission TEXT);");
        // Keyed by a TEXT StoreID rather than an integer, so the key is not a rowid alias and only
        // one row can exist per StoreID value. A second plain insert with the same StoreID fails
        // with a constraint error instead of adding a row.
        db.execSQL("CREATE TABLE IF NOT EXISTS settings(StoreID TEXT PRIMARY KEY, UserID TEXT, Email TEXT , StoreName TEXT, Phone TEXT, WebURL TEXT, Street TEXT, City TEXT, State TEXT, Country TEXT, Zipcode TEXT, LogoImg BLOB, TaxName TEXT, TaxAmount TEXT, CurName TEXT, Password TEXT, PaymentGateway TEXT, TndD TEXT, InvoiceTemplete TEXT, SyncStatus TEXT, DecimalToken TEXT, ThousandToken TEXT, PlaceToken TEXT, DateFormat TEXT, UserType TEXT, ExpDate TEXT, UserCode TEXT, Inclusive TEXT, TaxName2 TEXT, Tax2 TEXT, Inclusive2 TEXT, TaxName3 TEXT, Tax3 TEXT, Inclusive3 TEXT, TaxType TEXT, CustomField1 TEXT, CustomField2 TEXT, CustomField3 TEXT, CustomField4 TEXT, GPSLocation TEXT,GSTNumber TEXT, InvIsAutoGenerateNo TEXT, EstIsAutoGenerateNo TEXT, InvPrefix TEXT,InvNextNumber TEXT,EstPrefix TEXT, EstNextNumber TEXT,IsGstTax TEXT, POPrefix TEXT, PONextNumber TEXT, CurrencyName TEXT);");
        // No column in any of these tables declares a foreign key, so the database does not check
        // that an id stored in one table exists in another. Deleting a parent row leaves matching
        // rows elsewhere untouched.
        db.execSQL("create table stage(StageID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT, Stage TEXT);");
        db.execSQL("create table currency(CurID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT, CurName TEXT, CurValue TEXT);");
        db.execSQL("create table terms(TermID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT, Terms TEXT);");
        // CustType is the last column here and is also the column that case 2 of onUpgrade
        // appends, so a fresh customer table and an upgraded one list their columns in the same
        // order.
        db.execSQL("create table customer(CustId INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT, CompanyName TEXT, FirstName TEXT, CEmail TEXT, CPhoneNo TEXT, CMobile TEXT, Active TEXT, BillingAddress TEXT, BillingCity TEXT, BillingState TEXT, BillingZipCode TEXT, BillingCountry TEXT, ShippingAddress TEXT, ShippingCity TEXT, ShippingState TEXT, ShippingZipCode TEXT, ShippingCountry TEXT, Fax TEXT, HomePhone TEXT, OtherPhone TEXT, Assistant TEXT, AssistantPhone TEXT, LeasdSource TEXT, BirthDate TEXT, Department TEXT, Description TEXT, ReportsTo TEXT, Title TEXT, IsDeleted TEXT, CreatedBy TEXT, CreatedDate TEXT, ModifiedBy TEXT, ModifiedDate TEXT, SyncStatus TEXT, SyncType TEXT, CustSyncId TEXT, CreditAmount TEXT, CustLatitude TEXT, CustLongitude TEXT, TaxNumber TEXT,CompanyID TEXT, TermDays TEXT, CustType TEXT);");
        // Prices, stock, tax rates and dates are all declared TEXT here, so they get text affinity
        // and sort as text. An ORDER BY on Stock puts '10' before '9' unless the query casts the
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS product(ProdId INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT , ProductName TEXT, ProductCode TEXT, CatID TEXT, CostPrice TEXT, Markup TEXT, SellingPrice TEXT, ProductPrice TEXT, Stock TEXT, Description TEXT, ProductStatus TEXT, AllowTax TEXT, CreatedBy TEXT, IsConfigurable TEXT, OtherConfiguration TEXT, IsDeleted TEXT, CreatedDate TEXT, ModifiedBy TEXT, ModifiedDate TEXT, SyncStatus TEXT, SyncType TEXT, ProdSyncId TEXT,Inventory TEXT, VendorID TEXT,MeasureMent TEXT, HSNCode TEXT, TaxName TEXT,TaxValue TEXT,IsGST TEXT,IntraGST TEXT ,InterGST TEXT ,IsTaxInclusive TEXT ,CESSRate TEXT , Type TEXT ,IsTaxChange TEXT,ExpenseDate TEXT,CustomerID TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS service(ServiceId INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT , Service TEXT, CostPrice TEXT, ServicePrice TEXT, TotalAmnt TEXT, Description TEXT, Tax TEXT, IsDeleted TEXT, CreatedBy TEXT, CreatedDate TEXT, ModifiedBy TEXT, ModifiedDate TEXT, SyncStatus TEXT, SyncType TEXT, ServSyncId TEXT);");
        // ExpenseImage is TEXT while ExpenseImage_byte is a BLOB, so the row can carry both a text
        // value and the raw image bytes.
        db.execSQL("create table expensemaster(ExpenseID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, Amount TEXT, ExpenseDate TEXT, CustomerID TEXT, Category TEXT, Notes TEXT, Status TEXT, CreatedBy TEXT, CreatedDate TEXT, ModifiedBy TEXT, ModifiedDate TEXT, IsActive TEXT, QuoteID TEXT, Qty TEXT, Type TEXT, IsDeleted TEXT, SyncStatus TEXT, SyncType TEXT, ExpSyncId TEXT, Tax TEXT, TotalAmount TEXT, ExpenseImage TEXT,ExpenseType TEXT,ExpenseStatus TEXT, Payee TEXT,ReferenceNo TEXT,ExpenseImage_byte BLOB);");
        // The widest table. QuoteID is its integer key, and columns named QuoteID or QuoteId in
        // other tables are TEXT. When a TEXT column is compared with this INTEGER column, SQLite
        // applies numeric affinity to the text side, so a stored '12' still equals 12 in a join.
        // AdjustmentAmount is the one column in the schema declared REAL. Adjustment and
        // AdjustmentAmount come last, matching the order in which case 4 appends them.
        db.execSQL("create table salesquotes(QuoteID INTEGER PRIMARY KEY AUTOINCREMENT, QuoteNo TEXT, Subject TEXT, Stage TEXT, CustomerID TEXT, LocationID TEXT, TermID TEXT, Description TEXT, NotificationEmails TEXT, AttechedFilePath TEXT, SubMRCTotal TEXT, SubNRCTotal TEXT, SubTotal TEXT, GrandTotal TEXT, Discount TEXT, SalesTax TEXT, ShippingTotal TEXT, CreatedBy TEXT, CreateDate TEXT, ModifiedBy TEXT, ModifiedDate TEXT, IsActive TEXT, IsDeleted TEXT, SalesOrderStatus TEXT, IsCompleted TEXT, MailedDate TEXT, StoreID TEXT, PaymentTerms TEXT, ShippingAddressRequired TEXT, PaymentMode TEXT, StartDate TEXT, EndDate TEXT, Frequency TEXT, CustomerExpenses TEXT, SalesOrderDate TEXT, Deposit TEXT, PONumber TEXT, RIDate TEXT, ShippingName TEXT, CusName TEXT, CusEmail TEXT, CusZipCode TEXT, OrderNo TEXT, isArchive TEXT, SyncStatus TEXT, SyncType TEXT, SQSyncId TEXT, Currency TEXT, DueDate TEXT, Gateway TEXT, TaxName TEXT, Inclusive TEXT, TaxName2 TEXT, Tax2 TEXT, Inclusive2 TEXT, TaxName3 TEXT, Tax3 TEXT, Inclusive3 TEXT, TaxType TEXT,FilePath TEXT,Field1 TEXT,Field2 TEXT,Field3 TEXT,Field4 TEXT,Field1Value TEXT,Field2Value TEXT,Field3Value TEXT,Field4Value TEXT, CustomNoCheck TEXT, CustomInvoiceNo TEXT, DebitAmount TEXT,DiscountValue TEXT,DiscountType TEXT,InvNextNumber TEXT,EstNextNumber TEXT,CustTaxNumber TEXT,CompanyID TEX, Adjustment TEXT, AdjustmentAmount  REAL);");
        db.execSQL("create table vendor(VIDForSync INTEGER PRIMARY KEY AUTOINCREMENT, VendorID TEXT, StoreID TEXT, VCompanyName TEXT, VName TEXT, VEmailID TEXT, VendorCode TEXT, CreatedBy TEXT, CreatedDate TEXT, IsDeleted TEXT, UserID TEXT, VAddress TEXT, VCity TEXT, VState TEXT, VCountry TEXT, VZip Text, VPhone TEXT);");
        // Line items carry their own copies of ProductName, ProductCode, prices and tax amounts
        // instead of only a ProductID. Reading a line back therefore does not depend on the
        // product row still existing or being unchanged.
        db.execSQL("create table quoteproducts(QuoteProductID INTEGER PRIMARY KEY AUTOINCREMENT, QuoteID TEXT, ProductID TEXT, ProductPrice TEXT, Qty TEXT, Discount TEXT, CostPrice TEXT, Markup TEXT, product_image TEXT, ProductName TEXT, PDescription TEXT, IsConfigurable TEXT, ProductCode TEXT, TotatAmnt TEXT, IsDeleted TEXT, SyncStatus TEXT, SyncType TEXT, QPSyncId TEXT, Tax TEXT, IsOptional TEXT, MeasureMent TEXT, TaxName TEXT, CGST TEXT, CGSTAmount TEXT, SGST TEXT, SGSTAmount TEXT, IGST TEXT, IGSTAmount TEXT, IsGSTQP TEXT, IsTaxInclusive TEXT, InclusiveAmount TEXT, QpCESSRate TEXT,QpCESSAmount TEXT, Type TEXT);");
        // PaymentType and CreditQuoteID are the final two columns, the same pair and order that
        // case 3 of onUpgrade appends.
        db.execSQL("create table salesorderpayments(OrderPaymentID INTEGER PRIMARY KEY AUTOINCREMENT, QuoteID TEXT, PaymentAmount TEXT, PaymentMethod TEXT, PaymentDate TEXT, Notes TEXT, CreatedBy TEXT, CreatedDate TEXT, ModifiedBy TEXT, ModifiedDate TEXT, StoreID TEXT, IsDeleted TEXT, TransactionID TEXT, SyncStatus TEXT, SyncType TEXT, SOPSyncId TEXT, PaymentType TEXT, CreditQuoteID TEXT);");
        // Images are stored as BLOB bytes inside the row, keyed to a product only by the TEXT
        // ProductId.
        db.execSQL("create table productimg(ProdImgId INTEGER PRIMARY KEY AUTOINCREMENT, Images BLOB, ProductId TEXT);");

        // The statement has no trailing semicolon, which execSQL accepts because it runs one
        // statement either way. Every column after QuoteID is one that case 4 appends on upgrade,
        // in this same order.
        db.execSQL("CREATE TABLE IF NOT EXISTS salesquotesimg(QuoteImgID INTEGER PRIMARY KEY AUTOINCREMENT, Images BLOB, QuoteID TEXT, StoreID TEXT, ImageTitle TEXT,ImageName TEXT, ImageDesc TEXT, IsDeleted TEXT, QISyncId TEXT, SQSyncId TEXT, SyncType TEXT, SyncStatus TEXT, QIUrl TEXT, imageType TEXT)");
        db.execSQL("create table customfields(customID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT , CustomField1 TEXT, CustomField2 TEXT, CustomField3 TEXT, CustomField4 TEXT);");
        // PurchaseOrder keeps its own Autoid key and also has a separate TEXT PoID column.
        // Billing, shipping and vendor details are copied into the order row, so the stored order
        // keeps them as written.
        db.execSQL("CREATE TABLE IF NOT EXISTS PurchaseOrder(Autoid INTEGER PRIMARY KEY AUTOINCREMENT, PoID TEXT, StoreID TEXT, PONo TEXT, PODate TEXT, DeliveryDate TEXT, StoreName TEXT, StoreEmail TEXT, BillingAddress TEXT, BillingCity TEXT, BillingState TEXT, BillingZipCode TEXT, BillingCountry TEXT, ShippingAddress TEXT, ShippingCity TEXT, ShippingState TEXT, ShippingZipCode TEXT, ShippingCountry TEXT, Logo TEXT, VendorID TEXT, VendorName TEXT, VEmail TEXT, VPhone TEXT, VAddress TEXT, VCity TEXT, VZip TEXT, VState TEXT, VCountry TEXT, Notes TEXT, SubTotal TEXT, TaxRate TEXT, TaxName TEXT, TaxAmount TEXT, Discount TEXT, GrandTotal TEXT, Status TEXT, CreateDate TEXT, CreatedBy TEXT, ModifiedBy TEXT, ModifyDate TEXT, IsDeleted TEXT, POSyncId TEXT, Currency TEXT, SyncStatus TEXT, SyncType TEXT, ShippingAddressRequired TEXT, WebURL TEXT, ShippingTotal TEXT);");
        // Items hold a TEXT POID rather than the parent's Autoid, so which parent column they
        // match is set by whoever writes the rows, not by the schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS PurchaseOrderItem(POItemID INTEGER PRIMARY KEY AUTOINCREMENT, POID TEXT, ProductID TEXT, ProductPrice TEXT, Qty TEXT, Discount TEXT, ProductName TEXT, PDescription TEXT, TotalAmount TEXT, IsDeleted TEXT, POItemSyncID TEXT, SyncStatus TEXT,  SyncType TEXT, MeasureMent TEXT);");
        // Each row records one stock change with both UpdatedStock and FinalStock. The resulting
        // stock can be read from the latest row without summing all rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS ProductInventory(InvId  INTEGER PRIMARY KEY AUTOINCREMENT, StoreId TEXT, UserId TEXT, ProductId TEXT, Action TEXT, UpdatedStock TEXT, FinalStock TEXT, CreateDate TEXT, InvoiceId TEXT, PurchaseOrderId Text, SyncStatus Text, InvSyncId TEXT);");
        // Credit, Debit and Balance are TEXT like the other amounts, so any running balance over
        // these rows has to be computed outside SQL or with casts.
        db.execSQL("CREATE TABLE IF NOT EXISTS CreditDebit(CreditId INTEGER PRIMARY KEY AUTOINCREMENT, CustomerId TEXT, QuoteId TEXT, Credit TEXT, Debit TEXT, CreatedBy TEXT, CreatedDate TEXT, CreditNote TEXT,Balance TEXT,SyncStatus TEXT,SyncType TEXT,CreditSyncId TEXT,StoreID TEXT);");
        // Holds two images per row, a signature and a photo, each as BLOB bytes with its own name
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS customersignature(SignImgID INTEGER PRIMARY KEY AUTOINCREMENT, SignImages BLOB, SignImageName TEXT,PhotoImages BLOB, PhotoName TEXT,QuoteID Text,QuoteSyncID TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS UserCommission(UCID INTEGER PRIMARY KEY AUTOINCREMENT, StoreId TEXT, UserId TEXT, QuoteId TEXT, InvoiceSubTotal TEXT, CommissionRate TEXT, TotalCommission TEXT, CreateDate TEXT,SyncStatus TEXT,SyncType TEXT, UCSyncId TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS InvoiceLocation(LOID INTEGER PRIMARY KEY AUTOINCREMENT, QuoteID TEXT, latitude TEXT, longitude TEXT, Address TEXT, StoreID TEXT, UserID TEXT, SyncStatus TEXT, SyncType TEXT, LocationSyncID TEXT, CreateDate TEXT, IsDeleted TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS SalesTerritory(TerID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT, TerName TEXT, SyncStatus TEXT, TerSyncID TEXT, CreateDate TEXT, isDeleted TEXT, SyncType TEXT, Terlatitude TEXT, Terlongitude  TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS TerritoryCustomerMapping(TerMapID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT, TerID TEXT, CustID TEXT, SyncStatus TEXT, TerMapSyncID  TEXT, CreateDate TEXT, isDeleted TEXT, SyncType  TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS Mailoutbox(MailboxID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT , QuoteID TEXT, MailFrom TEXT, MailTo TEXT, MailCC TEXT, MailSubject TEXT, MailContent TEXT, isMail TEXT, MailDate TEXT, isDeleted TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS GstTaxMaster(GID INTEGER PRIMARY KEY AUTOINCREMENT, GstName TEXT, IntraTaxRate TEXT , InterTaxRate TEXT, Storeid TEXT, UserId TEXT, IsActive TEXT, IsDelete TEXT, CreateDate TEXT, ModifyDate TEXT, GSTSyncId TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS Company(CompID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, CompanyName TEXT, CGSTIN TEXT, Address TEXT, State TEXT, ZipCode TEXT, CreateDate TEXT, IsDelete TEXT, IsActive TEXT, CompanyID TEXT, CompanyEmail TEXT, CompanyPhone TEXT);");
        // Stores one row per tax applied to a quote line, linking QuoteId, QuoteProductID and
        // TaxRateID. A line with two taxes therefore has two rows here, each with its own TaxRate
        // and TaxPrice.
        db.execSQL("CREATE TABLE IF NOT EXISTS QuoteProductsTax(QPTaxId INTEGER PRIMARY KEY AUTOINCREMENT, QuoteId TEXT, QuoteProductID TEXT, TaxRateID TEXT, ProductID TEXT, ProductPrice TEXT, TaxRate TEXT, TaxName TEXT, IsTaxInclusive TEXT, TaxPrice TEXT, StoreId TEXT, CreateDate TEXT, ModifyDate TEXT,QPTaxSyncId TEXT);");

        // Custom field values for a quote are stored one name and value pair per row, so any
        // number of fields can attach to one Quoteid.
        db.execSQL("CREATE TABLE IF NOT EXISTS InvoiceCustomFields(ICId INTEGER PRIMARY KEY AUTOINCREMENT, Quoteid TEXT, StoreID TEXT, CustomFieldName TEXT, CustomField1Value TEXT, CreatedBy TEXT, CreateDate TEXT,ICFsyncId TEXT);");

        // Links products to tax rates by TEXT ids. One product with three rates has three rows,
        // and removal is marked through IsDeleted rather than left to row deletion.
        db.execSQL("CREATE TABLE IF NOT EXISTS ProductTaxMapping(ID INTEGER PRIMARY KEY AUTOINCREMENT, ProductId TEXT, TaxRateId TEXT, CreateDate TEXT ,MappingSyncId TEXT, IsDeleted TEXT);");
        // IsTaxInclusive is the last column, the one case 2 of onUpgrade appends to TaxMaster with
        // a default of 'false'.
        db.execSQL("CREATE TABLE IF NOT EXISTS TaxMaster(TaxId INTEGER PRIMARY KEY AUTOINCREMENT, TaxName TEXT, CreateDate TEXT, IsActive TEXT, IsDelete TEXT, StoreId TEXT, TaxMasterSyncId TEXT, IsTaxInclusive TEXT);");
        // Each TaxRates row points at a TaxMaster row through a TEXT TaxId, so one named tax can
        // have several rates.
        db.execSQL("CREATE TABLE IF NOT EXISTS TaxRates(TaxRateId INTEGER PRIMARY KEY AUTOINCREMENT, TaxId TEXT, TaxRate TEXT, CreateDate TEXT, IsActive TEXT, IsDelete TEXT, TaxRateSyncId TEXT);");
    }

    /**
     * Called only when the stored version is lower than the constructor's version. A higher stored
     * version goes to onDowngrade, which is not overridden here, and SQLiteOpenHelper's default
     * onDowngrade throws. Because the whole call runs in one transaction, an ALTER that throws,
     * for example when a column already exists, undoes the earlier ALTERs of the same call. The
     * stored version then stays old, so the next open retries the full upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Logged at warning level before any schema change, so the line appears even if a later
        // statement throws. For example it reads "Upgrading from version 2 to 4" followed by the
        // fixed text.
        Log.w("TaskDBAdapter", "Upgrading from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");

        // Cases intentionally fall through so later schema changes are applied too. Each case
        // holds the changes that reach that version, so the entry is the one after oldVersion.
        switch (oldVersion + 1){

            // Unlike cases 2 and 3, this case has no newVersion check at its end, so control would
            // continue straight into case 2.
            case 1:
                db.execSQL("DROP TABLE IF EXISTS create table usermaster(UserId INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, EmailID TEXT, Password TEXT, UserType TEXT, CreatedBy TEXT, CreatedDate TEXT, ModifiedBy TEXT, ModifiedDate TEXT, IsActive TEXT, IsDeleted TEXT, UserName TEXT, Address TEXT, State TEXT, City TEXT, Country TEXT, ZipCode TEXT, Description TEXT, PhoneNo TEXT, WebUserID TEXT, UserCode TEXT, ExpiryDate TEXT, Commission TEXT, ApplyCommission TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS settings(StoreID TEXT PRIMARY KEY, UserID TEXT, Email TEXT , StoreName TEXT, Phone TEXT, WebURL TEXT, Street TEXT, City TEXT, State TEXT, Country TEXT, Zipcode TEXT, LogoImg BLOB, TaxName TEXT, TaxAmount TEXT, CurName TEXT, Password TEXT, PaymentGateway TEXT, TndD TEXT, InvoiceTemplete TEXT, SyncStatus TEXT, DecimalToken TEXT, ThousandToken TEXT, PlaceToken TEXT, DateFormat TEXT, UserType TEXT, ExpDate TEXT, UserCode TEXT, Inclusive TEXT, TaxName2 TEXT, Tax2 TEXT, Inclusive2 TEXT, TaxName3 TEXT, Tax3 TEXT, Inclusive3 TEXT, TaxType TEXT, CustomField1 TEXT, CustomField2 TEXT, CustomField3 TEXT, CustomField4 TEXT, GPSLocation TEXT,GSTNumber TEXT, InvIsAutoGenerateNo TEXT, EstIsAutoGenerateNo TEXT, InvPrefix TEXT,InvNextNumber TEXT,EstPrefix TEXT, EstNextNumber TEXT,IsGstTax TEXT, POPrefix TEXT, PONextNumber TEXT, CurrencyName TEXT);");
                db.execSQL("DROP TABLE IF EXISTS create table currency(CurID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT, CurName TEXT, CurValue TEXT);");
                db.execSQL("DROP TABLE IF EXISTS create table stage(StageID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT, Stage TEXT);");
                db.execSQL("DROP TABLE IF EXISTS create table terms(TermID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT, Terms TEXT);");
                db.execSQL("DROP TABLE IF EXISTS create table customer(CustId INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT, CompanyName TEXT, FirstName TEXT, CEmail TEXT, CPhoneNo TEXT, CMobile TEXT, Active TEXT, BillingAddress TEXT, BillingCity TEXT, BillingState TEXT, BillingZipCode TEXT, BillingCountry TEXT, ShippingAddress TEXT, ShippingCity TEXT, ShippingState TEXT, ShippingZipCode TEXT, ShippingCountry TEXT, Fax TEXT, HomePhone TEXT, OtherPhone TEXT, Assistant TEXT, AssistantPhone TEXT, LeasdSource TEXT, BirthDate TEXT, Department TEXT, Description TEXT, ReportsTo TEXT, Title TEXT, IsDeleted TEXT, CreatedBy TEXT, CreatedDate TEXT, ModifiedBy TEXT, ModifiedDate TEXT, SyncStatus TEXT, SyncType TEXT, CustSyncId TEXT, CreditAmount TEXT, CustLatitude TEXT, CustLongitude TEXT, TaxNumber TEXT,CompanyID TEXT, TermDays TEXT, CustType TEXT);");

                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS product(ProdId INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT , ProductName TEXT, ProductCode TEXT, CatID TEXT, CostPrice TEXT, Markup TEXT, SellingPrice TEXT, ProductPrice TEXT, Stock TEXT, Description TEXT, ProductStatus TEXT, AllowTax TEXT, CreatedBy TEXT, IsConfigurable TEXT, OtherConfiguration TEXT, IsDeleted TEXT, CreatedDate TEXT, ModifiedBy TEXT, ModifiedDate TEXT, SyncStatus TEXT, SyncType TEXT, ProdSyncId TEXT,Inventory TEXT, VendorID TEXT,MeasureMent TEXT, HSNCode TEXT, TaxName TEXT,TaxValue TEXT,IsGST TEXT,IntraGST TEXT ,InterGST TEXT ,IsTaxInclusive TEXT ,CESSRate TEXT , Type TEXT ,IsTaxChange TEXT,ExpenseDate TEXT,CustomerID TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS service(ServiceId INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT , Service TEXT, CostPrice TEXT, ServicePrice TEXT, TotalAmnt TEXT, Description TEXT, Tax TEXT, IsDeleted TEXT, CreatedBy TEXT, CreatedDate TEXT, ModifiedBy TEXT, ModifiedDate TEXT, SyncStatus TEXT, SyncType TEXT, ServSyncId TEXT);");
                db.execSQL("DROP TABLE IF EXISTS create table expensemaster(ExpenseID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, Amount TEXT, ExpenseDate TEXT, CustomerID TEXT, Category TEXT, Notes TEXT, Status TEXT, CreatedBy TEXT, CreatedDate TEXT, ModifiedBy TEXT, ModifiedDate TEXT, IsActive TEXT, QuoteID TEXT, Qty TEXT, Type TEXT, IsDeleted TEXT, SyncStatus TEXT, SyncType TEXT, ExpSyncId TEXT, Tax TEXT, TotalAmount TEXT, ExpenseImage TEXT,ExpenseType TEXT,ExpenseStatus TEXT, Payee TEXT,ReferenceNo TEXT,ExpenseImage_byte BLOB);");
                db.execSQL("DROP TABLE IF EXISTS create table salesquotes(QuoteID INTEGER PRIMARY KEY AUTOINCREMENT, QuoteNo TEXT, Subject TEXT, Stage TEXT, CustomerID TEXT, LocationID TEXT, TermID TEXT, Description TEXT, NotificationEmails TEXT, AttechedFilePath TEXT, SubMRCTotal TEXT, SubNRCTotal TEXT, SubTotal TEXT, GrandTotal TEXT, Discount TEXT, SalesTax TEXT, ShippingTotal TEXT, CreatedBy TEXT, CreateDate TEXT, ModifiedBy TEXT, ModifiedDate TEXT, IsActive TEXT, IsDeleted TEXT, SalesOrderStatus TEXT, IsCompleted TEXT, MailedDate TEXT, StoreID TEXT, PaymentTerms TEXT, ShippingAddressRequired TEXT, PaymentMode TEXT, StartDate TEXT, EndDate TEXT, Frequency TEXT, CustomerExpenses TEXT, SalesOrderDate TEXT, Deposit TEXT, PONumber TEXT, RIDate TEXT, ShippingName TEXT, CusName TEXT, CusEmail TEXT, CusZipCode TEXT, OrderNo TEXT, isArchive TEXT, SyncStatus TEXT, SyncType TEXT, SQSyncId TEXT, Currency TEXT, DueDate TEXT, Gateway TEXT, TaxName TEXT, Inclusive TEXT, TaxName2 TEXT, Tax2 TEXT, Inclusive2 TEXT, TaxName3 TEXT, Tax3 TEXT, Inclusive3 TEXT, TaxType TEXT,FilePath TEXT,Field1 TEXT,Field2 TEXT,Field3 TEXT,Field4 TEXT,Field1Value TEXT,Field2Value TEXT,Field3Value TEXT,Field4Value TEXT, CustomNoCheck TEXT, CustomInvoiceNo TEXT, DebitAmount TEXT,DiscountValue TEXT,DiscountType TEXT,InvNextNumber TEXT,EstNextNumber TEXT,CustTaxNumber TEXT,CompanyID TEX, Adjustment TEXT, AdjustmentAmount  REAL);");
                db.execSQL("DROP TABLE IF EXISTS create table vendor(VIDForSync INTEGER PRIMARY KEY AUTOINCREMENT, VendorID TEXT, StoreID TEXT, VCompanyName TEXT, VName TEXT, VEmailID TEXT, VendorCode TEXT, CreatedBy TEXT, CreatedDate TEXT, IsDeleted TEXT, UserID TEXT, VAddress TEXT, VCity TEXT, VState TEXT, VCountry TEXT, VZip Text, VPhone TEXT);");
                db.execSQL("DROP TABLE IF EXISTS create table quoteproducts(QuoteProductID INTEGER PRIMARY KEY AUTOINCREMENT, QuoteID TEXT, ProductID TEXT, ProductPrice TEXT, Qty TEXT, Discount TEXT, CostPrice TEXT, Markup TEXT, product_image TEXT, ProductName TEXT, PDescription TEXT, IsConfigurable TEXT, ProductCode TEXT, TotatAmnt TEXT, IsDeleted TEXT, SyncStatus TEXT, SyncType TEXT, QPSyncId TEXT, Tax TEXT, IsOptional TEXT, MeasureMent TEXT, TaxName TEXT, CGST TEXT, CGSTAmount TEXT, SGST TEXT, SGSTAmount TEXT, IGST TEXT, IGSTAmount TEXT, IsGSTQP TEXT, IsTaxInclusive TEXT, InclusiveAmount TEXT, QpCESSRate TEXT,QpCESSAmount TEXT, Type TEXT);");
                db.execSQL("DROP TABLE IF EXISTS create table salesorderpayments(OrderPaymentID INTEGER PRIMARY KEY AUTOINCREMENT, QuoteID TEXT, PaymentAmount TEXT, PaymentMethod TEXT, PaymentDate TEXT, Notes TEXT, CreatedBy TEXT, CreatedDate TEXT, ModifiedBy TEXT, ModifiedDate TEXT, StoreID TEXT, IsDeleted TEXT, TransactionID TEXT, SyncStatus TEXT, SyncType TEXT, SOPSyncId TEXT, PaymentType TEXT, CreditQuoteID TEXT);");
                db.execSQL("DROP TABLE IF EXISTS create table productimg(ProdImgId INTEGER PRIMARY KEY AUTOINCREMENT, Images BLOB, ProductId TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS salesquotesimg(QuoteImgID INTEGER PRIMARY KEY AUTOINCREMENT, Images BLOB, QuoteID TEXT, StoreID TEXT, ImageTitle TEXT,ImageName TEXT, ImageDesc TEXT, IsDeleted TEXT, QISyncId TEXT, SQSyncId TEXT, SyncType TEXT, SyncStatus TEXT, QIUrl TEXT, imageType TEXT)");
                db.execSQL("DROP TABLE IF EXISTS create table customfields(customID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT , CustomField1 TEXT, CustomField2 TEXT, CustomField3 TEXT, CustomField4 TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS PurchaseOrder(Autoid INTEGER PRIMARY KEY AUTOINCREMENT, PoID TEXT, StoreID TEXT, PONo TEXT, PODate TEXT, DeliveryDate TEXT, StoreName TEXT, StoreEmail TEXT, BillingAddress TEXT, BillingCity TEXT, BillingState TEXT, BillingZipCode TEXT, BillingCountry TEXT, ShippingAddress TEXT, ShippingCity TEXT, ShippingState TEXT, ShippingZipCode TEXT, ShippingCountry TEXT, Logo TEXT, VendorID TEXT, VendorName TEXT, VEmail TEXT, VPhone TEXT, VAddress TEXT, VCity TEXT, VZip TEXT, VState TEXT, VCountry TEXT, Notes TEXT, SubTotal TEXT, TaxRate TEXT, TaxName TEXT, TaxAmount TEXT, Discount TEXT, GrandTotal TEXT, Status TEXT, CreateDate TEXT, CreatedBy TEXT, ModifiedBy TEXT, ModifyDate TEXT, IsDeleted TEXT, POSyncId TEXT, Currency TEXT, SyncStatus TEXT, SyncType TEXT, ShippingAddressRequired TEXT, WebURL TEXT, ShippingTotal TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS PurchaseOrderItem(POItemID INTEGER PRIMARY KEY AUTOINCREMENT, POID TEXT, ProductID TEXT, ProductPrice TEXT, Qty TEXT, Discount TEXT, ProductName TEXT, PDescription TEXT, TotalAmount TEXT, IsDeleted TEXT, POItemSyncID TEXT, SyncStatus TEXT,  SyncType TEXT, MeasureMent TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS ProductInventory(InvId  INTEGER PRIMARY KEY AUTOINCREMENT, StoreId TEXT, UserId TEXT, ProductId TEXT, Action TEXT, UpdatedStock TEXT, FinalStock TEXT, CreateDate TEXT, InvoiceId TEXT, PurchaseOrderId Text, SyncStatus Text, InvSyncId TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS CreditDebit(CreditId INTEGER PRIMARY KEY AUTOINCREMENT, CustomerId TEXT, QuoteId TEXT, Credit TEXT, Debit TEXT, CreatedBy TEXT, CreatedDate TEXT, CreditNote TEXT,Balance TEXT,SyncStatus TEXT,SyncType TEXT,CreditSyncId TEXT,StoreID TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS customersignature(SignImgID INTEGER PRIMARY KEY AUTOINCREMENT, SignImages BLOB, SignImageName TEXT,PhotoImages BLOB, PhotoName TEXT,QuoteID Text,QuoteSyncID TEXT)");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS UserCommission(UCID INTEGER PRIMARY KEY AUTOINCREMENT, StoreId TEXT, UserId TEXT, QuoteId TEXT, InvoiceSubTotal TEXT, CommissionRate TEXT, TotalCommission TEXT, CreateDate TEXT,SyncStatus TEXT,SyncType TEXT, UCSyncId TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS InvoiceLocation(LOID INTEGER PRIMARY KEY AUTOINCREMENT, QuoteID TEXT, latitude TEXT, longitude TEXT, Address TEXT, StoreID TEXT, UserID TEXT, SyncStatus TEXT, SyncType TEXT, LocationSyncID TEXT, CreateDate TEXT, IsDeleted TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS SalesTerritory(TerID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT, TerName TEXT, SyncStatus TEXT, TerSyncID TEXT, CreateDate TEXT, isDeleted TEXT, SyncType TEXT, Terlatitude TEXT, Terlongitude  TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS TerritoryCustomerMapping(TerMapID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT, TerID TEXT, CustID TEXT, SyncStatus TEXT, TerMapSyncID  TEXT, CreateDate TEXT, isDeleted TEXT, SyncType  TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS Mailoutbox(MailboxID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, UserID TEXT , QuoteID TEXT, MailFrom TEXT, MailTo TEXT, MailCC TEXT, MailSubject TEXT, MailContent TEXT, isMail TEXT, MailDate TEXT, isDeleted TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS GstTaxMaster(GID INTEGER PRIMARY KEY AUTOINCREMENT, GstName TEXT, IntraTaxRate TEXT , InterTaxRate TEXT, Storeid TEXT, UserId TEXT, IsActive TEXT, IsDelete TEXT, CreateDate TEXT, ModifyDate TEXT, GSTSyncId TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS Company(CompID INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT, CompanyName TEXT, CGSTIN TEXT, Address TEXT, State TEXT, ZipCode TEXT, CreateDate TEXT, IsDelete TEXT, IsActive TEXT, CompanyID TEXT, CompanyEmail TEXT, CompanyPhone TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS InvoiceCustomFields(ICId INTEGER PRIMARY KEY AUTOINCREMENT, Quoteid TEXT, StoreID TEXT, CustomFieldName TEXT, CustomField1Value TEXT, CreatedBy TEXT, CreateDate TEXT,ICFsyncId TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS ProductTaxMapping(ID INTEGER PRIMARY KEY AUTOINCREMENT, ProductId TEXT, TaxRateId TEXT, CreateDate TEXT ,MappingSyncId TEXT, IsDeleted TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS TaxRates(TaxRateId INTEGER PRIMARY KEY AUTOINCREMENT, TaxId TEXT, TaxRate TEXT, CreateDate TEXT, IsActive TEXT, IsDelete TEXT, TaxRateSyncId TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS TaxMaster(TaxId INTEGER PRIMARY KEY AUTOINCREMENT, TaxName TEXT, CreateDate TEXT, IsActive TEXT, IsDelete TEXT, StoreId TEXT, TaxMasterSyncId TEXT, IsTaxInclusive TEXT);");
                db.execSQL("DROP TABLE IF EXISTS CREATE TABLE IF NOT EXISTS QuoteProductsTax(QPTaxId INTEGER PRIMARY KEY AUTOINCREMENT, QuoteId TEXT, QuoteProductID TEXT, TaxRateID TEXT, ProductID TEXT, ProductPrice TEXT, TaxRate TEXT, TaxName TEXT, IsTaxInclusive TEXT, TaxPrice TEXT, StoreId TEXT, CreateDate TEXT, ModifyDate TEXT,QPTaxSyncId TEXT);");

            // The cases fall through from the one after oldVersion and stop after newVersion's. An
            // oldVersion of 1 runs cases 2, 3 and 4 on its way to 4, and an oldVersion of 3 runs
            // case 4 only. Case 1 is never entered, as onUpgrade never sees an oldVersion of 0.
            // A larger oldVersion reaches default and changes nothing.
            case 2:
                // SQLite refuses to add a NOT NULL column without a non-null default, which is why
                // each ALTER here names one. Every existing customer row reads 'C' for CustType
                // after this runs. ADD COLUMN appends at the end of the table, the same place
                // onCreate puts this column.
                db.execSQL("ALTER TABLE customer ADD COLUMN CustType TEXT NOT NULL DEFAULT 'C'");
                // Existing TaxMaster rows read the text 'false', not a boolean, since the column
                // is TEXT.
                db.execSQL("ALTER TABLE TaxMaster ADD COLUMN IsTaxInclusive TEXT NOT NULL DEFAULT 'false'");
                // With an oldVersion of 1 and a newVersion of 2, only the two statements above
                // run: 2 < 3 is true, so the switch exits and SQLiteOpenHelper records version 2.
                // With a newVersion of 3 or 4 the test fails and control drops into case 3.
                if (newVersion < 3) break;
            case 3:

                // PaymentType defaults to 'P', so every payment row that existed before the
                // upgrade reads 'P'.
                db.execSQL("ALTER TABLE salesorderpayments ADD COLUMN PaymentType TEXT NOT NULL DEFAULT 'P'");
                // CreditQuoteID defaults to the text '0' rather than NULL, because the column is
                // declared NOT NULL.
                db.execSQL("ALTER TABLE salesorderpayments ADD COLUMN CreditQuoteID TEXT NOT NULL DEFAULT '0'");
                // An upgrade from 1 or 2 to 3 stops here. Only a target of 4 or more continues
                // into case 4.
                if (newVersion < 4) break;
            case 4:

                // The eleven salesquotesimg columns are appended in the same order as onCreate
                // lists them after QuoteID. An upgraded table and a fresh one therefore share one
                // column order, and reads by column index match on both. Each column gets a
                // non-null default, as NOT NULL requires, and existing rows read that default.
                db.execSQL("ALTER TABLE salesquotesimg ADD COLUMN StoreID TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE salesquotesimg ADD COLUMN ImageTitle TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE salesquotesimg ADD COLUMN ImageName TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE salesquotesimg ADD COLUMN ImageDesc TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE salesquotesimg ADD COLUMN IsDeleted TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE salesquotesimg ADD COLUMN QISyncId TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE salesquotesimg ADD COLUMN SQSyncId TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE salesquotesimg ADD COLUMN SyncType TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE salesquotesimg ADD COLUMN SyncStatus TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE salesquotesimg ADD COLUMN QIUrl TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE salesquotesimg ADD COLUMN imageType TEXT NOT NULL DEFAULT ''");
                // Adjustment and AdjustmentAmount are appended last, matching their trailing place
                // in onCreate's salesquotes statement.
                db.execSQL("ALTER TABLE salesquotes ADD COLUMN Adjustment TEXT NOT NULL DEFAULT ''");
                // Declared REAL like the column in onCreate. Existing rows read the default given
                // here, which is written as the quoted literal '0'.
                db.execSQL("ALTER TABLE salesquotes ADD COLUMN AdjustmentAmount REAL NOT NULL DEFAULT '0'");
                // An unconditional break, so case 4 is the last step any upgrade can run. A later
                // version's changes would only be reached if this break were replaced by a
                // newVersion check like those at the end of cases 2 and 3.
                break;

            // Reached when oldVersion is 4 or more. For example, an upgrade from 4 to 5 runs no
            // statement, and SQLiteOpenHelper still records version 5 with the schema unchanged.
            default:
                break;
        }
    }
}
