package drarorel.palmeralabs.com.flavorstickers;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.palmeralabs.thanksgiving_stickers";
  public static final String BUILD_TYPE = "app_thanksgiving_release";
  public static final String FLAVOR = "app_thanksgiving";
  public static final int VERSION_CODE = 44;
  public static final String VERSION_NAME = "19.3";
  public static final String admob_app_id = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
  public static final String in_app_no_ads_sku = "no_ads";
  public static final boolean mostrar_anuncios = true;
  public static final String pk_r = "BAQADIwlFw3ZQB3rG44NVAwHxEr3xyZEkIdB6i8pqGUlPYP8XBb+G4i8vPVJxB1PrD90P5O/erVSevUB/QtoSaaP2n9MXJ75lG3lhAysfQ4QGVq/Q3giae0r1Vk8dvr5tdtFm52rnokHpCJtGVGP6TvKD6tFKozkHRO+q4LTr5wg0zzAv3nyjy7YZ8dHmo7YvFb21HrdWj/UMJm2Z2cl4fbh6hknHtx4iLY/FgaqrFnBZahZrmtg4NFktoqCyysCbT7Zxnsy4C5KPMvN04xSQtp04IBjA1dJVX98idHDuw6T8OVLOMmvaHCcX/+QlR6KvannaGeJ33jqaXOtBNP14+Y/p0wvAEQACKgCBIIMA8QACOAAFEQAB0w9GikhqkgBNAjIBIIM";
  public static final String pk_r_p = "BAQADIwlFw3ZQB3rG44NVAwHxEr3xyZEkIdB6i8pqGUlPYP8XBb+G4i8vPVJxB1pAlMerAPrD90P5O/erVSevUB/QtoSaaP2n9MXJ75lG3lhAysfQ4QGVq/Q3giae0r1Vk8dvr5tdtFm52rnokHpCJtGVGP6TvKD6tFKozkHRO+q4LTr5wg0zzAv3nyjy7YZ8dHmo7YvFb21HrdWj/UMJm2Z2cl4fbh6hknHtx4iLY/FgaqrFnBZahZrmtg4NFktoqCyysCbT7Zxnsy4C5KPMvN04xSQtp04IBjA1dJVX98idHDuw6T8OVLOMmvaHCcX/+QlR6KvannaGeJ33jqaXOtBNP14+Y/p0wvAEQACKgCBIIMA8QACOAAFEQAB0w9GikhqkgBNAjIBIIM";
}
