package id.my.johanwijanrko.sportsclub.app;

public final class R {

  private R() {}

  public static final class color {

    private color() {}

    public static int brand_800 = 0x7f050021;

    public static int brand_900 = 0x7f050022;

    public static int cream = 0x7f050031;

    public static int danger = 0x7f050032;

    public static int gold = 0x7f050061;

    public static int ink_400 = 0x7f050064;

    public static int ink_700 = 0x7f050065;

    public static int white = 0x7f05030c;
  }

  public static final class id {

    private id() {}

    public static int actionHapusAkun = 0x7f080032;

    public static int actionLogout = 0x7f080033;

    public static int addPlayerButton = 0x7f080049;

    public static int alamatDomisiliInput = 0x7f08004a;

    public static int alamatKtpInput = 0x7f08004b;

    public static int asalSekolahInput = 0x7f080058;

    public static int atletSpinner = 0x7f08005a;

    public static int avatarText = 0x7f08005f;

    public static int backButton = 0x7f080060;

    public static int bannerErrorText = 0x7f080061;

    public static int berandaFragment = 0x7f080066;

    public static int beratKgInput = 0x7f080067;

    public static int bottomNav = 0x7f08006b;

    public static int buktiStatusText = 0x7f080070;

    public static int bukuAcaraButton = 0x7f080071;

    public static int bukuHasilButton = 0x7f080072;

    public static int cabangList = 0x7f080074;

    public static int cabangSpinner = 0x7f080075;

    public static int cabangText = 0x7f080076;

    public static int cardsContainer = 0x7f08007a;

    public static int chartSubtitleText = 0x7f080084;

    public static int chartTitleText = 0x7f080085;

    public static int chartView = 0x7f080086;

    public static int coachChoiceGroup = 0x7f080090;

    public static int coachEmailInput = 0x7f080091;

    public static int coachFieldsGroup = 0x7f080092;

    public static int coachFotoPreview = 0x7f080093;

    public static int coachNamaInput = 0x7f080094;

    public static int coachNo = 0x7f080095;

    public static int coachNoHpInput = 0x7f080096;

    public static int coachPickFotoButton = 0x7f080097;

    public static int coachYes = 0x7f080098;

    public static int daftarButton = 0x7f0800aa;

    public static int dashboardFragment = 0x7f0800ab;

    public static int detailText = 0x7f0800b8;

    public static int dokumenStatusText = 0x7f0800c1;

    public static int draftTimFragment = 0x7f0800c2;

    public static int drawerLayout = 0x7f0800cb;

    public static int dummyBadge = 0x7f0800cd;

    public static int editButton = 0x7f0800d3;

    public static int emailInput = 0x7f0800d7;

    public static int emptyText = 0x7f0800d9;

    public static int errorText = 0x7f0800de;

    public static int eventFragment = 0x7f0800e0;

    public static int eventSpinner = 0x7f0800e1;

    public static int finishButton = 0x7f0800ea;

    public static int formSection = 0x7f0800f4;

    public static int fotoPreview = 0x7f0800f5;

    public static int genderL = 0x7f0800f9;

    public static int genderP = 0x7f0800fa;

    public static int goToLogin = 0x7f0800fd;

    public static int goToRegister = 0x7f0800fe;

    public static int grupTabs = 0x7f080105;

    public static int hapusButton = 0x7f080106;

    public static int invoiceFragment = 0x7f080119;

    public static int itemList = 0x7f08011d;

    public static int jenisKelaminGroup = 0x7f08011f;

    public static int juriButton = 0x7f080122;

    public static int kecamatanInput = 0x7f080123;

    public static int kompetisiPublicFragment = 0x7f080124;

    public static int kotaInput = 0x7f080125;

    public static int kuotaInfoText = 0x7f080126;

    public static int kuotaText = 0x7f080127;

    public static int labelText = 0x7f080128;

    public static int list = 0x7f080131;

    public static int loadMoreButton = 0x7f080134;

    public static int loadingIndicator = 0x7f080135;

    public static int loginButton = 0x7f080137;

    public static int logoutText = 0x7f080138;

    public static int menuContainer = 0x7f080154;

    public static int metodeSpinner = 0x7f080156;

    public static int namaEstafetGroup = 0x7f080178;

    public static int namaEstafetInput = 0x7f080179;

    public static int namaInput = 0x7f08017a;

    public static int namaTimInput = 0x7f08017b;

    public static int nameInput = 0x7f08017c;

    public static int navButtonsRow = 0x7f08017d;

    public static int navHostFragment = 0x7f08017e;

    public static int navView = 0x7f08017f;

    public static int nav_graph = 0x7f080181;

    public static int nextButton = 0x7f08018d;

    public static int nikInput = 0x7f08018e;

    public static int nisnInput = 0x7f08018f;

    public static int noHpInput = 0x7f080190;

    public static int noInvoiceText = 0x7f080191;

    public static int noSertifikatInput = 0x7f080193;

    public static int nomorRegistrasiText = 0x7f080195;

    public static int nomorText = 0x7f080196;

    public static int passwordConfirmationInput = 0x7f0801b7;

    public static int passwordInput = 0x7f0801b8;

    public static int pertandinganAktifFragment = 0x7f0801be;

    public static int pickDokumenButton = 0x7f0801bf;

    public static int pickFotoButton = 0x7f0801c0;

    public static int playerRowTitle = 0x7f0801c2;

    public static int playersContainer = 0x7f0801c3;

    public static int publicNavHostFragment = 0x7f0801ca;

    public static int public_nav_graph = 0x7f0801cb;

    public static int registerButton = 0x7f0801cf;

    public static int registrasiSpinner = 0x7f0801d0;

    public static int removePlayerButton = 0x7f0801d1;

    public static int reorderButton = 0x7f0801d2;

    public static int resultCabang = 0x7f0801d4;

    public static int resultCard = 0x7f0801d5;

    public static int resultNama = 0x7f0801d6;

    public static int resultPeringkat = 0x7f0801d7;

    public static int resultSekolah = 0x7f0801d8;

    public static int rincianText = 0x7f0801de;

    public static int roleBadgeText = 0x7f0801df;

    public static int seedMInput = 0x7f0801f7;

    public static int seedSInput = 0x7f0801f8;

    public static int seedSsInput = 0x7f0801f9;

    public static int seedTimeAsalInput = 0x7f0801fa;

    public static int sertifikatFragment = 0x7f0801fe;

    public static int simpanButton = 0x7f080205;

    public static int starterButton = 0x7f080221;

    public static int statLabelText = 0x7f080222;

    public static int statPelatih = 0x7f080223;

    public static int statPelatihText = 0x7f080224;

    public static int statPeserta = 0x7f080225;

    public static int statPesertaText = 0x7f080226;

    public static int statSekolah = 0x7f080227;

    public static int statSekolahText = 0x7f080228;

    public static int statValueText = 0x7f080229;

    public static int statsRow = 0x7f08022c;

    public static int statusPill = 0x7f08022d;

    public static int statusTabs = 0x7f08022e;

    public static int step1Section = 0x7f08022f;

    public static int step2Section = 0x7f080230;

    public static int step3Section = 0x7f080231;

    public static int step4Section = 0x7f080232;

    public static int stepIndicatorText = 0x7f080233;

    public static int sublabelText = 0x7f080236;

    public static int successSection = 0x7f080239;

    public static int summaryText = 0x7f08023a;

    public static int tanggalLahirInput = 0x7f08024a;

    public static int terdaftarFragment = 0x7f08024b;

    public static int tinggiCmInput = 0x7f08025d;

    public static int titleText = 0x7f080260;

    public static int toolbar = 0x7f080263;

    public static int totalText = 0x7f080266;

    public static int uploadBuktiButton = 0x7f080277;

    public static int userEmailText = 0x7f080279;

    public static int userNameText = 0x7f08027a;

    public static int validasiButton = 0x7f08027b;

    public static int venueText = 0x7f08027c;

    public static int whatsappInput = 0x7f080287;
  }

  public static final class layout {

    private layout() {}

    public static int activity_admin_dashboard = 0x7f0b001c;

    public static int activity_direktori = 0x7f0b001d;

    public static int activity_edit_registrasi = 0x7f0b001e;

    public static int activity_login = 0x7f0b001f;

    public static int activity_main = 0x7f0b0020;

    public static int activity_public_home = 0x7f0b0021;

    public static int activity_register = 0x7f0b0022;

    public static int activity_registrasi_wizard = 0x7f0b0023;

    public static int fragment_beranda = 0x7f0b0034;

    public static int fragment_dashboard = 0x7f0b0035;

    public static int fragment_event = 0x7f0b0036;

    public static int fragment_invoice = 0x7f0b0037;

    public static int fragment_kompetisi_public = 0x7f0b0038;

    public static int fragment_pertandingan_aktif = 0x7f0b0039;

    public static int fragment_registrasi_list = 0x7f0b003a;

    public static int fragment_sertifikat = 0x7f0b003b;

    public static int item_admin_menu = 0x7f0b003e;

    public static int item_admin_stat = 0x7f0b003f;

    public static int item_cabang_kategori = 0x7f0b0040;

    public static int item_direktori = 0x7f0b0041;

    public static int item_invoice = 0x7f0b0042;

    public static int item_pertandingan = 0x7f0b0043;

    public static int item_player_row = 0x7f0b0044;

    public static int item_registrasi = 0x7f0b0045;

    public static int nav_header_main = 0x7f0b0079;
  }

  public static final class menu {

    private menu() {}

    public static int bottom_nav_menu = 0x7f0d0000;

    public static int drawer_menu = 0x7f0d0001;
  }

  public static final class mipmap {

    private mipmap() {}

    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_round = 0x7f0e0001;
  }

  public static final class navigation {

    private navigation() {}

    public static int nav_graph = 0x7f0f0000;

    public static int public_nav_graph = 0x7f0f0001;
  }

  public static final class string {

    private string() {}

    public static int app_name = 0x7f11001c;

    public static int drawer_close = 0x7f110030;

    public static int drawer_open = 0x7f110031;
  }

  public static final class style {

    private style() {}

    public static int FieldInput = 0x7f120122;

    public static int FieldLabel = 0x7f120123;

    public static int Theme_SwimPoint = 0x7f120276;

    public static int Theme_SwimPoint_NoDrawer = 0x7f120277;
  }

  public static final class xml {

    private xml() {}

    public static int file_paths = 0x7f140000;
  }
}
