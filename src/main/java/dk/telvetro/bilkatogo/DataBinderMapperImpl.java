/*
 * Resolves binding classes for this app's layouts, and also resolves a tag string back to a layout
 * id. getDataBinder turns the incoming layoutId into a dense internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP and switches on it. It builds a binding only when the view's tag
 * equals the string expected for that layout, throws on a null or mismatched tag, and returns null
 * for ids the table lacks. getLayoutId goes the other way through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. Every table is static, filled once in a
 * static initializer and afterwards only read.
 */
package dk.telvetro.bilkatogo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.databinding.CategoryLevelRecyclerViewBindingImpl;
import dk.telvetro.bilkatogo.databinding.CmsAccordionBindingImpl;
import dk.telvetro.bilkatogo.databinding.CmsAccordionItemBindingImpl;
import dk.telvetro.bilkatogo.databinding.CmsBannerBindingImpl;
import dk.telvetro.bilkatogo.databinding.CmsContentCardBindingImpl;
import dk.telvetro.bilkatogo.databinding.CmsHeadingBindingImpl;
import dk.telvetro.bilkatogo.databinding.CmsHighlightedContentBindingImpl;
import dk.telvetro.bilkatogo.databinding.CmsHighlightedContentItemBindingImpl;
import dk.telvetro.bilkatogo.databinding.CmsImageBindingImpl;
import dk.telvetro.bilkatogo.databinding.CmsParagraphBindingImpl;
import dk.telvetro.bilkatogo.databinding.CmsRcvWithContentCardBindingImpl;
import dk.telvetro.bilkatogo.databinding.CmsTwoColumnsBindingImpl;
import dk.telvetro.bilkatogo.databinding.CmsVideoBindingImpl;
import dk.telvetro.bilkatogo.databinding.ContainerBasketSummaryBindingImpl;
import dk.telvetro.bilkatogo.databinding.ContainerCheckoutSummaryBindingImpl;
import dk.telvetro.bilkatogo.databinding.ContainerVoucherBindingImpl;
import dk.telvetro.bilkatogo.databinding.DefaultTextItemBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentAccountPickerBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentAddGiftCardBsfBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentAddressWashBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentAlgoliaFilterBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentBackendForgetPasswordBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentBackendLoginBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentBasketBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentCategoryBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentCheckoutBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentDeliveryOptionsBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentDoubleOrderWarningBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentEditTextBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentFulfilmentBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentGenericInfoObjectBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentHdAddressBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentHdAddressInfoBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentHdAddressUnavailableBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentHdDoorAccessBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentInspirationBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentInspirationContentBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentMinimumBuyWarningBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentNotAvailableProductsBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentNotificationSettingsBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentOrderDetailBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentOrderHistoryBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentOrderProductsListBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentPackagingOptionsBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentPaymentProcessingBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentPickUpTimeSelectionBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentProductDetailBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentProductErrorBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentProductImagesBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentProductListBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentProfileBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentProfileInformationBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentReplacementSettingsBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentReplacementSettingsBsfBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentSearchBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentShoppingBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentUpsellCheckoutBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentUserWelcomeBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentZipcodeBindingImpl;
import dk.telvetro.bilkatogo.databinding.FragmentZipcodeBsfBindingImpl;
import dk.telvetro.bilkatogo.databinding.HeaderLatestSearchBindingImpl;
import dk.telvetro.bilkatogo.databinding.HeaderNotificationSettingsBindingImpl;
import dk.telvetro.bilkatogo.databinding.HeaderReplacementSettingsBindingImpl;
import dk.telvetro.bilkatogo.databinding.HeaderStoreSelectionBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemAccountBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemAccountBindingV26Impl;
import dk.telvetro.bilkatogo.databinding.ItemBasketSummaryBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemButtonWithBackgroundBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemCategoryBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemContentCardsSeeAllBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemContentOnEnvironmentBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemCrawlerSearchBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemDawaAddressSuggestionBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemDawaAddressWashBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemDefaultCheckboxBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemDefaultMultipleLinesBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemDefaultOneLineBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemDefaultSwitchBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemDefaultTwoLineBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemEnergiLabelBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemHdDeliveryOptionBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemImageBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemMinimumBuyProgressBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemNotAvailableProductBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemOfferBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemOneLineTextBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemOrderBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemOrderHeaderBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemOrderProductBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemOrderProductExtraBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemOrganisationBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemPackagingOptionBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemParcelableHeaderBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemPaymentInfoBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemProductBasketBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemProductCategoryLevelBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemProductDefaultBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemProductMarkBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemProductPropertyBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemProductSafetyMarkBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemRecyclerViewBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemSafetyIconsBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemSearchBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemSearchSuggestionProductBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemShowMoreBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemSkeletonCardBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemSliderBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemSliderSeeAllBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemSurveyBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemThumbnailBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemTimingBannerListBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemTwoLineTextBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemVoucherBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemWarningBoxBindingImpl;
import dk.telvetro.bilkatogo.databinding.ItemZipcodeInfoBindingImpl;
import dk.telvetro.bilkatogo.databinding.PagerImageviewBindingImpl;
import dk.telvetro.bilkatogo.databinding.ProductAmountButtonsViewBindingImpl;
import dk.telvetro.bilkatogo.databinding.ProductBasketAmountButtonsViewBindingImpl;
import dk.telvetro.bilkatogo.databinding.ProductDetailViewBindingImpl;
import dk.telvetro.bilkatogo.databinding.RcvTimingBannerBindingImpl;
import dk.telvetro.bilkatogo.databinding.RcvWithTitleBindingImpl;
import dk.telvetro.bilkatogo.databinding.SectionHeaderBigBindingImpl;
import dk.telvetro.bilkatogo.databinding.SectionHeaderDefaultBindingImpl;
import dk.telvetro.bilkatogo.databinding.SectionPdpInfoBindingImpl;
import dk.telvetro.bilkatogo.databinding.SectionPickUpDayHeaderBindingImpl;
import dk.telvetro.bilkatogo.databinding.SectionPickUpDayItemBindingImpl;
import dk.telvetro.bilkatogo.databinding.SectionPickUpTimeItemBindingImpl;
import dk.telvetro.bilkatogo.databinding.SectionReceiptContentBindingImpl;
import dk.telvetro.bilkatogo.databinding.SectionSinglePickUpTimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, because every answer comes from the static tables below, so separate
 * instances give identical results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers run from 1 to 128 in alphabetical order of the layout names. Each must be
   * unique and above zero: the switch in getDataBinder dispatches on them, and SparseIntArray.get
   * returns 0 for a missing key, which the code treats as a layout it does not handle.
   */
  private static final int LAYOUT_CATEGORYLEVELRECYCLERVIEW = 1;

  /**
   * The cms_ layouts hold 2 through 13. The values are used only as switch labels and as the
   * values stored in INTERNAL_LAYOUT_ID_LOOKUP, so two equal values would make the switch fail to
   * compile.
   */
  private static final int LAYOUT_CMSACCORDION = 2;

  private static final int LAYOUT_CMSACCORDIONITEM = 3;

  private static final int LAYOUT_CMSBANNER = 4;

  private static final int LAYOUT_CMSCONTENTCARD = 5;

  private static final int LAYOUT_CMSHEADING = 6;

  private static final int LAYOUT_CMSHIGHLIGHTEDCONTENT = 7;

  private static final int LAYOUT_CMSHIGHLIGHTEDCONTENTITEM = 8;

  private static final int LAYOUT_CMSIMAGE = 9;

  private static final int LAYOUT_CMSPARAGRAPH = 10;

  private static final int LAYOUT_CMSRCVWITHCONTENTCARD = 11;

  private static final int LAYOUT_CMSTWOCOLUMNS = 12;

  private static final int LAYOUT_CMSVIDEO = 13;

  /**
   * The container_ layouts take 14 to 16.
   */
  private static final int LAYOUT_CONTAINERBASKETSUMMARY = 14;

  private static final int LAYOUT_CONTAINERCHECKOUTSUMMARY = 15;

  private static final int LAYOUT_CONTAINERVOUCHER = 16;

  /**
   * Number 17 is the only default_ layout that sits outside the item_ range.
   */
  private static final int LAYOUT_DEFAULTTEXTITEM = 17;

  /**
   * The fragment_ layouts take 18 through 60, forty-three numbers in all.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTPICKER = 18;

  private static final int LAYOUT_FRAGMENTADDGIFTCARDBSF = 19;

  private static final int LAYOUT_FRAGMENTADDRESSWASH = 20;

  private static final int LAYOUT_FRAGMENTALGOLIAFILTER = 21;

  private static final int LAYOUT_FRAGMENTBACKENDFORGETPASSWORD = 22;

  private static final int LAYOUT_FRAGMENTBACKENDLOGIN = 23;

  private static final int LAYOUT_FRAGMENTBASKET = 24;

  private static final int LAYOUT_FRAGMENTCATEGORY = 25;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 26;

  private static final int LAYOUT_FRAGMENTDELIVERYOPTIONS = 27;

  private static final int LAYOUT_FRAGMENTDOUBLEORDERWARNING = 28;

  private static final int LAYOUT_FRAGMENTEDITTEXT = 29;

  private static final int LAYOUT_FRAGMENTFULFILMENT = 30;

  private static final int LAYOUT_FRAGMENTGENERICINFOOBJECT = 31;

  private static final int LAYOUT_FRAGMENTHDADDRESS = 32;

  private static final int LAYOUT_FRAGMENTHDADDRESSINFO = 33;

  private static final int LAYOUT_FRAGMENTHDADDRESSUNAVAILABLE = 34;

  private static final int LAYOUT_FRAGMENTHDDOORACCESS = 35;

  private static final int LAYOUT_FRAGMENTINSPIRATION = 36;

  private static final int LAYOUT_FRAGMENTINSPIRATIONCONTENT = 37;

  private static final int LAYOUT_FRAGMENTMINIMUMBUYWARNING = 38;

  private static final int LAYOUT_FRAGMENTNOTAVAILABLEPRODUCTS = 39;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 40;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 41;

  private static final int LAYOUT_FRAGMENTORDERHISTORY = 42;

  private static final int LAYOUT_FRAGMENTORDERPRODUCTSLIST = 43;

  private static final int LAYOUT_FRAGMENTPACKAGINGOPTIONS = 44;

  private static final int LAYOUT_FRAGMENTPAYMENTPROCESSING = 45;

  private static final int LAYOUT_FRAGMENTPICKUPTIMESELECTION = 46;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 47;

  private static final int LAYOUT_FRAGMENTPRODUCTERROR = 48;

  private static final int LAYOUT_FRAGMENTPRODUCTIMAGES = 49;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 50;

  private static final int LAYOUT_FRAGMENTPROFILE = 51;

  private static final int LAYOUT_FRAGMENTPROFILEINFORMATION = 52;

  private static final int LAYOUT_FRAGMENTREPLACEMENTSETTINGS = 53;

  private static final int LAYOUT_FRAGMENTREPLACEMENTSETTINGSBSF = 54;

  private static final int LAYOUT_FRAGMENTSEARCH = 55;

  private static final int LAYOUT_FRAGMENTSHOPPING = 56;

  private static final int LAYOUT_FRAGMENTUPSELLCHECKOUT = 57;

  private static final int LAYOUT_FRAGMENTUSERWELCOME = 58;

  private static final int LAYOUT_FRAGMENTZIPCODE = 59;

  private static final int LAYOUT_FRAGMENTZIPCODEBSF = 60;

  /**
   * The header_ layouts take 61 to 64.
   */
  private static final int LAYOUT_HEADERLATESTSEARCH = 61;

  private static final int LAYOUT_HEADERNOTIFICATIONSETTINGS = 62;

  private static final int LAYOUT_HEADERREPLACEMENTSETTINGS = 63;

  private static final int LAYOUT_HEADERSTORESELECTION = 64;

  /**
   * The item_ layouts take 65 through 114, fifty numbers in all. Number 65 alone serves two
   * binding classes, chosen later by tag.
   */
  private static final int LAYOUT_ITEMACCOUNT = 65;

  private static final int LAYOUT_ITEMBASKETSUMMARY = 66;

  private static final int LAYOUT_ITEMBUTTONWITHBACKGROUND = 67;

  private static final int LAYOUT_ITEMCATEGORY = 68;

  private static final int LAYOUT_ITEMCONTENTCARDSSEEALL = 69;

  private static final int LAYOUT_ITEMCONTENTONENVIRONMENT = 70;

  private static final int LAYOUT_ITEMCRAWLERSEARCH = 71;

  private static final int LAYOUT_ITEMDAWAADDRESSSUGGESTION = 72;

  private static final int LAYOUT_ITEMDAWAADDRESSWASH = 73;

  private static final int LAYOUT_ITEMDEFAULTCHECKBOX = 74;

  private static final int LAYOUT_ITEMDEFAULTMULTIPLELINES = 75;

  private static final int LAYOUT_ITEMDEFAULTONELINE = 76;

  private static final int LAYOUT_ITEMDEFAULTSWITCH = 77;

  private static final int LAYOUT_ITEMDEFAULTTWOLINE = 78;

  private static final int LAYOUT_ITEMENERGILABEL = 79;

  private static final int LAYOUT_ITEMHDDELIVERYOPTION = 80;

  private static final int LAYOUT_ITEMIMAGE = 81;

  private static final int LAYOUT_ITEMMINIMUMBUYPROGRESS = 82;

  private static final int LAYOUT_ITEMNOTAVAILABLEPRODUCT = 83;

  private static final int LAYOUT_ITEMOFFER = 84;

  private static final int LAYOUT_ITEMONELINETEXT = 85;

  private static final int LAYOUT_ITEMORDER = 86;

  private static final int LAYOUT_ITEMORDERHEADER = 87;

  private static final int LAYOUT_ITEMORDERPRODUCT = 88;

  private static final int LAYOUT_ITEMORDERPRODUCTEXTRA = 89;

  private static final int LAYOUT_ITEMORGANISATION = 90;

  private static final int LAYOUT_ITEMPACKAGINGOPTION = 91;

  private static final int LAYOUT_ITEMPARCELABLEHEADER = 92;

  private static final int LAYOUT_ITEMPAYMENTINFO = 93;

  private static final int LAYOUT_ITEMPRODUCTBASKET = 94;

  private static final int LAYOUT_ITEMPRODUCTCATEGORYLEVEL = 95;

  private static final int LAYOUT_ITEMPRODUCTDEFAULT = 96;

  private static final int LAYOUT_ITEMPRODUCTMARK = 97;

  private static final int LAYOUT_ITEMPRODUCTPROPERTY = 98;

  private static final int LAYOUT_ITEMPRODUCTSAFETYMARK = 99;

  private static final int LAYOUT_ITEMRECYCLERVIEW = 100;

  private static final int LAYOUT_ITEMSAFETYICONS = 101;

  private static final int LAYOUT_ITEMSEARCH = 102;

  private static final int LAYOUT_ITEMSEARCHSUGGESTIONPRODUCT = 103;

  private static final int LAYOUT_ITEMSHOWMORE = 104;

  private static final int LAYOUT_ITEMSKELETONCARD = 105;

  private static final int LAYOUT_ITEMSLIDER = 106;

  private static final int LAYOUT_ITEMSLIDERSEEALL = 107;

  private static final int LAYOUT_ITEMSURVEY = 108;

  private static final int LAYOUT_ITEMTHUMBNAIL = 109;

  private static final int LAYOUT_ITEMTIMINGBANNERLIST = 110;

  private static final int LAYOUT_ITEMTWOLINETEXT = 111;

  private static final int LAYOUT_ITEMVOUCHER = 112;

  private static final int LAYOUT_ITEMWARNINGBOX = 113;

  private static final int LAYOUT_ITEMZIPCODEINFO = 114;

  /**
   * Numbers 115 to 120 cover the pager_, product_ and rcv_ layouts.
   */
  private static final int LAYOUT_PAGERIMAGEVIEW = 115;

  private static final int LAYOUT_PRODUCTAMOUNTBUTTONSVIEW = 116;

  private static final int LAYOUT_PRODUCTBASKETAMOUNTBUTTONSVIEW = 117;

  private static final int LAYOUT_PRODUCTDETAILVIEW = 118;

  private static final int LAYOUT_RCVTIMINGBANNER = 119;

  private static final int LAYOUT_RCVWITHTITLE = 120;

  /**
   * The section_ layouts run from 121 up to the last number, 128.
   */
  private static final int LAYOUT_SECTIONHEADERBIG = 121;

  private static final int LAYOUT_SECTIONHEADERDEFAULT = 122;

  private static final int LAYOUT_SECTIONPDPINFO = 123;

  private static final int LAYOUT_SECTIONPICKUPDAYHEADER = 124;

  private static final int LAYOUT_SECTIONPICKUPDAYITEM = 125;

  private static final int LAYOUT_SECTIONPICKUPTIMEITEM = 126;

  private static final int LAYOUT_SECTIONRECEIPTCONTENT = 127;

  /**
   * 128 is both the highest number and the count of layouts, since numbering starts at 1 and has
   * no gaps.
   */
  private static final int LAYOUT_SECTIONSINGLEPICKUPTIME = 128;

  /**
   * The table is keyed by R.layout value and holds the internal number above. The 128 passed in is
   * the initial capacity, which matches the 128 put calls in the static block, so the array need
   * not grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(128);

  static {
    // Fills the lookup once when the class initializes, so the table is complete before any
    // getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.category_level_recycler_view, LAYOUT_CATEGORYLEVELRECYCLERVIEW);
    // A repeated R.layout key would replace the earlier number, since SparseIntArray.put
    // overwrites. Each key here names a different layout, so the table ends with all 128 pairs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.cms_accordion, LAYOUT_CMSACCORDION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.cms_accordion_item, LAYOUT_CMSACCORDIONITEM);
    // Worked pair: R.layout.cms_banner maps to 4, so a getDataBinder call with that id lands in
    // case LAYOUT_CMSBANNER.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.cms_banner, LAYOUT_CMSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.cms_content_card, LAYOUT_CMSCONTENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.cms_heading, LAYOUT_CMSHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.cms_highlighted_content, LAYOUT_CMSHIGHLIGHTEDCONTENT);
    // The _item variant gets its own key and number, 8, separate from cms_highlighted_content at 7
    // on the line above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.cms_highlighted_content_item, LAYOUT_CMSHIGHLIGHTEDCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.cms_image, LAYOUT_CMSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.cms_paragraph, LAYOUT_CMSPARAGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.cms_rcv_with_content_card, LAYOUT_CMSRCVWITHCONTENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.cms_two_columns, LAYOUT_CMSTWOCOLUMNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.cms_video, LAYOUT_CMSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.container_basket_summary, LAYOUT_CONTAINERBASKETSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.container_checkout_summary, LAYOUT_CONTAINERCHECKOUTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.container_voucher, LAYOUT_CONTAINERVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.default_text_item, LAYOUT_DEFAULTTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_account_picker, LAYOUT_FRAGMENTACCOUNTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_add_gift_card_bsf, LAYOUT_FRAGMENTADDGIFTCARDBSF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_address_wash, LAYOUT_FRAGMENTADDRESSWASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_algolia_filter, LAYOUT_FRAGMENTALGOLIAFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_backend_forget_password, LAYOUT_FRAGMENTBACKENDFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_backend_login, LAYOUT_FRAGMENTBACKENDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_basket, LAYOUT_FRAGMENTBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_delivery_options, LAYOUT_FRAGMENTDELIVERYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_double_order_warning, LAYOUT_FRAGMENTDOUBLEORDERWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_edit_text, LAYOUT_FRAGMENTEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_fulfilment, LAYOUT_FRAGMENTFULFILMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_generic_info_object, LAYOUT_FRAGMENTGENERICINFOOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_hd_address, LAYOUT_FRAGMENTHDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_hd_address_info, LAYOUT_FRAGMENTHDADDRESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_hd_address_unavailable, LAYOUT_FRAGMENTHDADDRESSUNAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_hd_door_access, LAYOUT_FRAGMENTHDDOORACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_inspiration, LAYOUT_FRAGMENTINSPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_inspiration_content, LAYOUT_FRAGMENTINSPIRATIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_minimum_buy_warning, LAYOUT_FRAGMENTMINIMUMBUYWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_not_available_products, LAYOUT_FRAGMENTNOTAVAILABLEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_order_history, LAYOUT_FRAGMENTORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_order_products_list, LAYOUT_FRAGMENTORDERPRODUCTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_packaging_options, LAYOUT_FRAGMENTPACKAGINGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_payment_processing, LAYOUT_FRAGMENTPAYMENTPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_pick_up_time_selection, LAYOUT_FRAGMENTPICKUPTIMESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_product_error, LAYOUT_FRAGMENTPRODUCTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_product_images, LAYOUT_FRAGMENTPRODUCTIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_profile_information, LAYOUT_FRAGMENTPROFILEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_replacement_settings, LAYOUT_FRAGMENTREPLACEMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_replacement_settings_bsf, LAYOUT_FRAGMENTREPLACEMENTSETTINGSBSF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_shopping, LAYOUT_FRAGMENTSHOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_upsell_checkout, LAYOUT_FRAGMENTUPSELLCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_user_welcome, LAYOUT_FRAGMENTUSERWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_zipcode, LAYOUT_FRAGMENTZIPCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.fragment_zipcode_bsf, LAYOUT_FRAGMENTZIPCODEBSF);
    // The header_ entries, 61 to 64, follow directly after the last fragment_ pair.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.header_latest_search, LAYOUT_HEADERLATESTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.header_notification_settings, LAYOUT_HEADERNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.header_replacement_settings, LAYOUT_HEADERREPLACEMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.header_store_selection, LAYOUT_HEADERSTORESELECTION);
    // item_account has only one entry here. The choice between its two binding classes is made
    // later from the tag, not from this number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_account, LAYOUT_ITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_basket_summary, LAYOUT_ITEMBASKETSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_button_with_background, LAYOUT_ITEMBUTTONWITHBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_content_cards_see_all, LAYOUT_ITEMCONTENTCARDSSEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_content_on_environment, LAYOUT_ITEMCONTENTONENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_crawler_search, LAYOUT_ITEMCRAWLERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_dawa_address_suggestion, LAYOUT_ITEMDAWAADDRESSSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_dawa_address_wash, LAYOUT_ITEMDAWAADDRESSWASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_default_checkbox, LAYOUT_ITEMDEFAULTCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_default_multiple_lines, LAYOUT_ITEMDEFAULTMULTIPLELINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_default_one_line, LAYOUT_ITEMDEFAULTONELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_default_switch, LAYOUT_ITEMDEFAULTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_default_two_line, LAYOUT_ITEMDEFAULTTWOLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_energi_label, LAYOUT_ITEMENERGILABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_hd_delivery_option, LAYOUT_ITEMHDDELIVERYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_minimum_buy_progress, LAYOUT_ITEMMINIMUMBUYPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_not_available_product, LAYOUT_ITEMNOTAVAILABLEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_offer, LAYOUT_ITEMOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_one_line_text, LAYOUT_ITEMONELINETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_order_header, LAYOUT_ITEMORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_order_product_extra, LAYOUT_ITEMORDERPRODUCTEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_organisation, LAYOUT_ITEMORGANISATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_packaging_option, LAYOUT_ITEMPACKAGINGOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_parcelable_header, LAYOUT_ITEMPARCELABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_payment_info, LAYOUT_ITEMPAYMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_product_basket, LAYOUT_ITEMPRODUCTBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_product_category_level, LAYOUT_ITEMPRODUCTCATEGORYLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_product_default, LAYOUT_ITEMPRODUCTDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_product_mark, LAYOUT_ITEMPRODUCTMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_product_property, LAYOUT_ITEMPRODUCTPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_product_safety_mark, LAYOUT_ITEMPRODUCTSAFETYMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_recycler_view, LAYOUT_ITEMRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_safety_icons, LAYOUT_ITEMSAFETYICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_search_suggestion_product, LAYOUT_ITEMSEARCHSUGGESTIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_show_more, LAYOUT_ITEMSHOWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_skeleton_card, LAYOUT_ITEMSKELETONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_slider, LAYOUT_ITEMSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_slider_see_all, LAYOUT_ITEMSLIDERSEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_survey, LAYOUT_ITEMSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_thumbnail, LAYOUT_ITEMTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_timing_banner_list, LAYOUT_ITEMTIMINGBANNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_two_line_text, LAYOUT_ITEMTWOLINETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_voucher, LAYOUT_ITEMVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_warning_box, LAYOUT_ITEMWARNINGBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.item_zipcode_info, LAYOUT_ITEMZIPCODEINFO);
    // From here to the end, the numbers continue past the item_ block at 115.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.pager_imageview, LAYOUT_PAGERIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.product_amount_buttons_view, LAYOUT_PRODUCTAMOUNTBUTTONSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.product_basket_amount_buttons_view, LAYOUT_PRODUCTBASKETAMOUNTBUTTONSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.product_detail_view, LAYOUT_PRODUCTDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.rcv_timing_banner, LAYOUT_RCVTIMINGBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.rcv_with_title, LAYOUT_RCVWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.section_header_big, LAYOUT_SECTIONHEADERBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.section_header_default, LAYOUT_SECTIONHEADERDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.section_pdp_info, LAYOUT_SECTIONPDPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.section_pick_up_day_header, LAYOUT_SECTIONPICKUPDAYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.section_pick_up_day_item, LAYOUT_SECTIONPICKUPDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.section_pick_up_time_item, LAYOUT_SECTIONPICKUPTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.section_receipt_content, LAYOUT_SECTIONRECEIPTCONTENT);
    // This is the last pair, number 128. After it the table holds exactly 128 keys, equal to the
    // capacity given at construction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.telvetro.bilkatogo.R.layout.section_single_pick_up_time, LAYOUT_SECTIONSINGLEPICKUPTIME);
  }

  /**
   * Builds the binding for a single-root layout. The R.layout value picks the case, the root
   * view's tag selects and checks the class, and a null result means the id belongs to no layout
   * in this table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the R.layout value into the dense internal number. An id that was never put into
    // the table, such as one from another mapper's layouts, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results are handled. With 0 the method skips everything, including the tag
    // check, and returns null, so views of unknown layouts are never inspected.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case runs, so every comparison and error
      // message below sees the same object.
      final Object tag = view.getTag();
      // A null tag is reported here with a RuntimeException before the switch, so the
      // IllegalArgumentException messages below never print a null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every number stored in INTERNAL_LAYOUT_ID_LOOKUP has a case below, so for a positive
      // number exactly one case runs.
      switch(localizedLayoutId) {
        // Internal number 1 is reached when layoutId is R.layout.category_level_recycler_view.
        // Like every case below, it ends in either a return or a throw, so control never falls
        // into the next case despite the absent break.
        case  LAYOUT_CATEGORYLEVELRECYCLERVIEW: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, compares false and reaches the throw instead of failing with a cast error.
          if ("layout/category_level_recycler_view_0".equals(tag)) {
            return new CategoryLevelRecyclerViewBindingImpl(component, view);
          }
          // The message ends with the received tag. For example, a tag of
          // layout/category_level_recycler_view_1 produces "...is invalid. Received:
          // layout/category_level_recycler_view_1", which shows what the view actually carried.
          throw new IllegalArgumentException("The tag for category_level_recycler_view is invalid. Received: " + tag);
        }
        // Number 2. Matching is exact, not by prefix: a view tagged layout/cms_accordion_item_0
        // passed with this layout id throws here, even though its tag begins with the same text.
        case  LAYOUT_CMSACCORDION: {
          if ("layout/cms_accordion_0".equals(tag)) {
            return new CmsAccordionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_accordion is invalid. Received: " + tag);
        }
        // Number 3, the longer sibling of case 2, accepts only its own tag,
        // layout/cms_accordion_item_0.
        case  LAYOUT_CMSACCORDIONITEM: {
          if ("layout/cms_accordion_item_0".equals(tag)) {
            return new CmsAccordionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_accordion_item is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(component, view, R.layout.cms_banner) finds 4 in the lookup and
        // passes the non-null tag check. If the tag is layout/cms_banner_0, it returns a new
        // CmsBannerBindingImpl built from the same component and view.
        case  LAYOUT_CMSBANNER: {
          if ("layout/cms_banner_0".equals(tag)) {
            // A fresh binding is constructed on every call. Nothing here caches or reuses an
            // earlier binding for the same view.
            return new CmsBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_banner is invalid. Received: " + tag);
        }
        // Number 5. equals is case-sensitive, so a tag such as layout/CMS_content_card_0 would not
        // match and would throw.
        case  LAYOUT_CMSCONTENTCARD: {
          if ("layout/cms_content_card_0".equals(tag)) {
            return new CmsContentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_content_card is invalid. Received: " + tag);
        }
        // Number 6, cms_heading. The accepted tag is the layout name between layout/ and _0, and
        // the message below repeats that name without the prefix and suffix.
        case  LAYOUT_CMSHEADING: {
          if ("layout/cms_heading_0".equals(tag)) {
            return new CmsHeadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_heading is invalid. Received: " + tag);
        }
        // Round trip: getLayoutId("layout/cms_highlighted_content_0") returns
        // R.layout.cms_highlighted_content, and passing that id back here lands on number 7 with a
        // tag that passes.
        case  LAYOUT_CMSHIGHLIGHTEDCONTENT: {
          if ("layout/cms_highlighted_content_0".equals(tag)) {
            return new CmsHighlightedContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_highlighted_content is invalid. Received: " + tag);
        }
        // Number 8 accepts only the _item tag. The tag expected by case 7 would throw here, and
        // the reverse holds too.
        case  LAYOUT_CMSHIGHLIGHTEDCONTENTITEM: {
          if ("layout/cms_highlighted_content_item_0".equals(tag)) {
            return new CmsHighlightedContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_highlighted_content_item is invalid. Received: " + tag);
        }
        // Number 9, cms_image, is a different layout from item_image at 81 and pager_imageview at
        // 115. Each checks its own tag, so their views are not interchangeable.
        case  LAYOUT_CMSIMAGE: {
          if ("layout/cms_image_0".equals(tag)) {
            return new CmsImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_image is invalid. Received: " + tag);
        }
        // Number 10. A view whose tag is any other string, including an empty one, reaches the
        // throw two lines down.
        case  LAYOUT_CMSPARAGRAPH: {
          if ("layout/cms_paragraph_0".equals(tag)) {
            return new CmsParagraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_paragraph is invalid. Received: " + tag);
        }
        // Number 11, cms_rcv_with_content_card, is distinct from rcv_with_title at 120 despite the
        // shared rcv text in both names.
        case  LAYOUT_CMSRCVWITHCONTENTCARD: {
          if ("layout/cms_rcv_with_content_card_0".equals(tag)) {
            return new CmsRcvWithContentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_rcv_with_content_card is invalid. Received: " + tag);
        }
        // Number 12, cms_two_columns. The component argument is handed to the binding constructor
        // unchanged; this method never reads it.
        case  LAYOUT_CMSTWOCOLUMNS: {
          if ("layout/cms_two_columns_0".equals(tag)) {
            return new CmsTwoColumnsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_two_columns is invalid. Received: " + tag);
        }
        // Number 13 is the last of the cms_ group. The next case starts the container_ group at
        // 14.
        case  LAYOUT_CMSVIDEO: {
          if ("layout/cms_video_0".equals(tag)) {
            return new CmsVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_video is invalid. Received: " + tag);
        }
        // Number 14, container_basket_summary, is separate from item_basket_summary at 66 and
        // fragment_basket at 24. A view tagged for one of those throws here.
        case  LAYOUT_CONTAINERBASKETSUMMARY: {
          if ("layout/container_basket_summary_0".equals(tag)) {
            return new ContainerBasketSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_basket_summary is invalid. Received: " + tag);
        }
        // Number 15, container_checkout_summary. Its tag differs from fragment_checkout at 26 and
        // fragment_upsell_checkout at 57, so only this exact string passes.
        case  LAYOUT_CONTAINERCHECKOUTSUMMARY: {
          if ("layout/container_checkout_summary_0".equals(tag)) {
            return new ContainerCheckoutSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_checkout_summary is invalid. Received: " + tag);
        }
        // Number 16, container_voucher, is distinct from item_voucher at 112. The error message
        // names container_voucher, which helps tell the two apart in logs.
        case  LAYOUT_CONTAINERVOUCHER: {
          if ("layout/container_voucher_0".equals(tag)) {
            return new ContainerVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_voucher is invalid. Received: " + tag);
        }
        // Number 17, default_text_item, the single layout between the container_ and fragment_
        // groups.
        case  LAYOUT_DEFAULTTEXTITEM: {
          if ("layout/default_text_item_0".equals(tag)) {
            return new DefaultTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_text_item is invalid. Received: " + tag);
        }
        // Number 18 starts the fragment_ cases, which run through number 60 in the same order as
        // the constants.
        case  LAYOUT_FRAGMENTACCOUNTPICKER: {
          if ("layout/fragment_account_picker_0".equals(tag)) {
            return new FragmentAccountPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_picker is invalid. Received: " + tag);
        }
        // Number 19. The full name, including its _bsf ending, has to appear between layout/ and
        // _0 for the tag to pass.
        case  LAYOUT_FRAGMENTADDGIFTCARDBSF: {
          if ("layout/fragment_add_gift_card_bsf_0".equals(tag)) {
            return new FragmentAddGiftCardBsfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_gift_card_bsf is invalid. Received: " + tag);
        }
        // Number 20, fragment_address_wash, follows the same one-tag rule as its neighbours.
        case  LAYOUT_FRAGMENTADDRESSWASH: {
          if ("layout/fragment_address_wash_0".equals(tag)) {
            return new FragmentAddressWashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_wash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALGOLIAFILTER: {
          if ("layout/fragment_algolia_filter_0".equals(tag)) {
            return new FragmentAlgoliaFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_algolia_filter is invalid. Received: " + tag);
        }
        // Number 22. The tag string spells the layout name in full, so
        // layout/fragment_backend_forget_password_0 is the only accepted value.
        case  LAYOUT_FRAGMENTBACKENDFORGETPASSWORD: {
          if ("layout/fragment_backend_forget_password_0".equals(tag)) {
            return new FragmentBackendForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backend_forget_password is invalid. Received: " + tag);
        }
        // Number 23, fragment_backend_login, sits next to 22 in numbering only; the two share no
        // tag.
        case  LAYOUT_FRAGMENTBACKENDLOGIN: {
          if ("layout/fragment_backend_login_0".equals(tag)) {
            return new FragmentBackendLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backend_login is invalid. Received: " + tag);
        }
        // Number 24, fragment_basket. A tag for container_basket_summary or item_basket_summary
        // passed with this id fails the equality and throws.
        case  LAYOUT_FRAGMENTBASKET: {
          if ("layout/fragment_basket_0".equals(tag)) {
            return new FragmentBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: " + tag);
        }
        // Number 25, fragment_category, is distinct from item_category at 68,
        // category_level_recycler_view at 1 and item_product_category_level at 95.
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        // Number 26, fragment_checkout. Its tag layout/fragment_checkout_0 is not a prefix match
        // for fragment_upsell_checkout, which has its own case at 57.
        case  LAYOUT_FRAGMENTCHECKOUT: {
          if ("layout/fragment_checkout_0".equals(tag)) {
            return new FragmentCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
        }
        // Number 27, fragment_delivery_options, plural, is separate from item_hd_delivery_option
        // at 80.
        case  LAYOUT_FRAGMENTDELIVERYOPTIONS: {
          if ("layout/fragment_delivery_options_0".equals(tag)) {
            return new FragmentDeliveryOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_options is invalid. Received: " + tag);
        }
        // Number 28. As with every case, nothing is logged on failure; the only signal is the
        // thrown exception.
        case  LAYOUT_FRAGMENTDOUBLEORDERWARNING: {
          if ("layout/fragment_double_order_warning_0".equals(tag)) {
            return new FragmentDoubleOrderWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_double_order_warning is invalid. Received: " + tag);
        }
        // Number 29, fragment_edit_text, is checked by exact tag, like the rest.
        case  LAYOUT_FRAGMENTEDITTEXT: {
          if ("layout/fragment_edit_text_0".equals(tag)) {
            return new FragmentEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_text is invalid. Received: " + tag);
        }
        // Number 30, fragment_fulfilment. The spelling in the tag must match the layout name
        // exactly, letter for letter.
        case  LAYOUT_FRAGMENTFULFILMENT: {
          if ("layout/fragment_fulfilment_0".equals(tag)) {
            return new FragmentFulfilmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fulfilment is invalid. Received: " + tag);
        }
        // Number 31, fragment_generic_info_object, with one tag and one binding class.
        case  LAYOUT_FRAGMENTGENERICINFOOBJECT: {
          if ("layout/fragment_generic_info_object_0".equals(tag)) {
            return new FragmentGenericInfoObjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generic_info_object is invalid. Received: " + tag);
        }
        // Number 32 starts three fragment_hd_address layouts, at 32, 33 and 34. Each accepts only
        // its own full tag, so layout/fragment_hd_address_info_0 fails here.
        case  LAYOUT_FRAGMENTHDADDRESS: {
          if ("layout/fragment_hd_address_0".equals(tag)) {
            return new FragmentHdAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hd_address is invalid. Received: " + tag);
        }
        // Number 33, the _info variant of case 32.
        case  LAYOUT_FRAGMENTHDADDRESSINFO: {
          if ("layout/fragment_hd_address_info_0".equals(tag)) {
            return new FragmentHdAddressInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hd_address_info is invalid. Received: " + tag);
        }
        // Number 34, the _unavailable variant. A view tagged for 32 or 33 throws here.
        case  LAYOUT_FRAGMENTHDADDRESSUNAVAILABLE: {
          if ("layout/fragment_hd_address_unavailable_0".equals(tag)) {
            return new FragmentHdAddressUnavailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hd_address_unavailable is invalid. Received: " + tag);
        }
        // Number 35, fragment_hd_door_access, is the last of the fragment_hd_ layouts.
        case  LAYOUT_FRAGMENTHDDOORACCESS: {
          if ("layout/fragment_hd_door_access_0".equals(tag)) {
            return new FragmentHdDoorAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hd_door_access is invalid. Received: " + tag);
        }
        // Number 36, fragment_inspiration. Its tag is a strict subset of the text of number 37's
        // tag, but equality, not prefix, decides.
        case  LAYOUT_FRAGMENTINSPIRATION: {
          if ("layout/fragment_inspiration_0".equals(tag)) {
            return new FragmentInspirationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inspiration is invalid. Received: " + tag);
        }
        // Number 37, fragment_inspiration_content.
        case  LAYOUT_FRAGMENTINSPIRATIONCONTENT: {
          if ("layout/fragment_inspiration_content_0".equals(tag)) {
            return new FragmentInspirationContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inspiration_content is invalid. Received: " + tag);
        }
        // Number 38, fragment_minimum_buy_warning, is distinct from item_minimum_buy_progress at
        // 82.
        case  LAYOUT_FRAGMENTMINIMUMBUYWARNING: {
          if ("layout/fragment_minimum_buy_warning_0".equals(tag)) {
            return new FragmentMinimumBuyWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_minimum_buy_warning is invalid. Received: " + tag);
        }
        // Number 39, fragment_not_available_products, plural. item_not_available_product at 83
        // differs by one letter, and that letter alone decides which case a tag fits.
        case  LAYOUT_FRAGMENTNOTAVAILABLEPRODUCTS: {
          if ("layout/fragment_not_available_products_0".equals(tag)) {
            return new FragmentNotAvailableProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_not_available_products is invalid. Received: " + tag);
        }
        // Number 40, fragment_notification_settings, is separate from header_notification_settings
        // at 62.
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
          if ("layout/fragment_notification_settings_0".equals(tag)) {
            return new FragmentNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
        }
        // Number 41. fragment_order_detail, fragment_order_history and
        // fragment_order_products_list take 41 to 43, each with its own tag.
        case  LAYOUT_FRAGMENTORDERDETAIL: {
          if ("layout/fragment_order_detail_0".equals(tag)) {
            return new FragmentOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
        }
        // Number 42, fragment_order_history.
        case  LAYOUT_FRAGMENTORDERHISTORY: {
          if ("layout/fragment_order_history_0".equals(tag)) {
            return new FragmentOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
        }
        // Number 43, fragment_order_products_list, is unrelated in this table to
        // item_order_product at 88.
        case  LAYOUT_FRAGMENTORDERPRODUCTSLIST: {
          if ("layout/fragment_order_products_list_0".equals(tag)) {
            return new FragmentOrderProductsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_products_list is invalid. Received: " + tag);
        }
        // Number 44, fragment_packaging_options, plural, is distinct from item_packaging_option at
        // 91.
        case  LAYOUT_FRAGMENTPACKAGINGOPTIONS: {
          if ("layout/fragment_packaging_options_0".equals(tag)) {
            return new FragmentPackagingOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_packaging_options is invalid. Received: " + tag);
        }
        // Number 45, fragment_payment_processing, with one accepted tag.
        case  LAYOUT_FRAGMENTPAYMENTPROCESSING: {
          if ("layout/fragment_payment_processing_0".equals(tag)) {
            return new FragmentPaymentProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_processing is invalid. Received: " + tag);
        }
        // Number 46, fragment_pick_up_time_selection, is separate from the section_pick_up_
        // layouts at 124 to 126 and 128.
        case  LAYOUT_FRAGMENTPICKUPTIMESELECTION: {
          if ("layout/fragment_pick_up_time_selection_0".equals(tag)) {
            return new FragmentPickUpTimeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_up_time_selection is invalid. Received: " + tag);
        }
        // Number 47, fragment_product_detail, is distinct from product_detail_view at 118. Tags
        // from one never pass in the other.
        case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
          if ("layout/fragment_product_detail_0".equals(tag)) {
            return new FragmentProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
        }
        // Number 48, fragment_product_error.
        case  LAYOUT_FRAGMENTPRODUCTERROR: {
          if ("layout/fragment_product_error_0".equals(tag)) {
            return new FragmentProductErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_error is invalid. Received: " + tag);
        }
        // Number 49, fragment_product_images, plural, unlike item_image at 81.
        case  LAYOUT_FRAGMENTPRODUCTIMAGES: {
          if ("layout/fragment_product_images_0".equals(tag)) {
            return new FragmentProductImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_images is invalid. Received: " + tag);
        }
        // Number 50, fragment_product_list.
        case  LAYOUT_FRAGMENTPRODUCTLIST: {
          if ("layout/fragment_product_list_0".equals(tag)) {
            return new FragmentProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
        }
        // Number 51, fragment_profile. Its tag is checked in full, so the tag of
        // fragment_profile_information at 52 does not pass here.
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        // Number 52, fragment_profile_information.
        case  LAYOUT_FRAGMENTPROFILEINFORMATION: {
          if ("layout/fragment_profile_information_0".equals(tag)) {
            return new FragmentProfileInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_information is invalid. Received: " + tag);
        }
        // Number 53, fragment_replacement_settings. Its _bsf variant at 54 and
        // header_replacement_settings at 63 each need their own tag.
        case  LAYOUT_FRAGMENTREPLACEMENTSETTINGS: {
          if ("layout/fragment_replacement_settings_0".equals(tag)) {
            return new FragmentReplacementSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_replacement_settings is invalid. Received: " + tag);
        }
        // Number 54, the _bsf variant of case 53.
        case  LAYOUT_FRAGMENTREPLACEMENTSETTINGSBSF: {
          if ("layout/fragment_replacement_settings_bsf_0".equals(tag)) {
            return new FragmentReplacementSettingsBsfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_replacement_settings_bsf is invalid. Received: " + tag);
        }
        // Number 55, fragment_search, is distinct from item_search at 102, header_latest_search at
        // 61 and item_crawler_search at 71.
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        // Number 56, fragment_shopping.
        case  LAYOUT_FRAGMENTSHOPPING: {
          if ("layout/fragment_shopping_0".equals(tag)) {
            return new FragmentShoppingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping is invalid. Received: " + tag);
        }
        // Number 57, fragment_upsell_checkout.
        case  LAYOUT_FRAGMENTUPSELLCHECKOUT: {
          if ("layout/fragment_upsell_checkout_0".equals(tag)) {
            return new FragmentUpsellCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upsell_checkout is invalid. Received: " + tag);
        }
        // Number 58, fragment_user_welcome.
        case  LAYOUT_FRAGMENTUSERWELCOME: {
          if ("layout/fragment_user_welcome_0".equals(tag)) {
            return new FragmentUserWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_welcome is invalid. Received: " + tag);
        }
        // Number 59, fragment_zipcode. The _bsf variant at 60 and item_zipcode_info at 114 are
        // separate cases.
        case  LAYOUT_FRAGMENTZIPCODE: {
          if ("layout/fragment_zipcode_0".equals(tag)) {
            return new FragmentZipcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zipcode is invalid. Received: " + tag);
        }
        // Number 60 is the last fragment_ case. The header_ group follows at 61.
        case  LAYOUT_FRAGMENTZIPCODEBSF: {
          if ("layout/fragment_zipcode_bsf_0".equals(tag)) {
            return new FragmentZipcodeBsfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zipcode_bsf is invalid. Received: " + tag);
        }
        // Number 61 starts the four header_ cases, 61 to 64.
        case  LAYOUT_HEADERLATESTSEARCH: {
          if ("layout/header_latest_search_0".equals(tag)) {
            return new HeaderLatestSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_latest_search is invalid. Received: " + tag);
        }
        // Number 62, header_notification_settings. A tag for fragment_notification_settings throws
        // here.
        case  LAYOUT_HEADERNOTIFICATIONSETTINGS: {
          if ("layout/header_notification_settings_0".equals(tag)) {
            return new HeaderNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_notification_settings is invalid. Received: " + tag);
        }
        // Number 63, header_replacement_settings.
        case  LAYOUT_HEADERREPLACEMENTSETTINGS: {
          if ("layout/header_replacement_settings_0".equals(tag)) {
            return new HeaderReplacementSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_replacement_settings is invalid. Received: " + tag);
        }
        // Number 64, header_store_selection, is the last header_ case.
        case  LAYOUT_HEADERSTORESELECTION: {
          if ("layout/header_store_selection_0".equals(tag)) {
            return new HeaderStoreSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_store_selection is invalid. Received: " + tag);
        }
        // Number 65 is the only case with two accepted tags. Both layout-v26/item_account_0 and
        // layout/item_account_0 map to the same R.layout.item_account, so the tag alone decides
        // which binding class fits the inflated view.
        case  LAYOUT_ITEMACCOUNT: {
          // The layout-v26 tag is tried first. For example, a tag of layout-v26/item_account_0
          // returns an ItemAccountBindingV26Impl at this line and never reaches the plain check.
          if ("layout-v26/item_account_0".equals(tag)) {
            return new ItemAccountBindingV26Impl(component, view);
          }
          // Reached only when the tag is not the layout-v26 one. A tag of layout/item_account_0
          // yields an ItemAccountBindingImpl, and any third value falls through to the throw.
          if ("layout/item_account_0".equals(tag)) {
            return new ItemAccountBindingImpl(component, view);
          }
          // The message names item_account without a folder, so it reads the same whichever of the
          // two tags was expected.
          throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
        }
        // Number 66 starts the single-tag item_ cases again after the two-way check of 65.
        case  LAYOUT_ITEMBASKETSUMMARY: {
          if ("layout/item_basket_summary_0".equals(tag)) {
            return new ItemBasketSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_basket_summary is invalid. Received: " + tag);
        }
        // Number 67, item_button_with_background.
        case  LAYOUT_ITEMBUTTONWITHBACKGROUND: {
          if ("layout/item_button_with_background_0".equals(tag)) {
            return new ItemButtonWithBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_button_with_background is invalid. Received: " + tag);
        }
        // Number 68, item_category, is distinct from fragment_category at 25.
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        // Number 69, item_content_cards_see_all, is separate from item_slider_see_all at 107; the
        // shared see_all text does not make their tags match.
        case  LAYOUT_ITEMCONTENTCARDSSEEALL: {
          if ("layout/item_content_cards_see_all_0".equals(tag)) {
            return new ItemContentCardsSeeAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content_cards_see_all is invalid. Received: " + tag);
        }
        // Number 70, item_content_on_environment.
        case  LAYOUT_ITEMCONTENTONENVIRONMENT: {
          if ("layout/item_content_on_environment_0".equals(tag)) {
            return new ItemContentOnEnvironmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content_on_environment is invalid. Received: " + tag);
        }
        // Number 71, item_crawler_search.
        case  LAYOUT_ITEMCRAWLERSEARCH: {
          if ("layout/item_crawler_search_0".equals(tag)) {
            return new ItemCrawlerSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crawler_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAWAADDRESSSUGGESTION: {
          if ("layout/item_dawa_address_suggestion_0".equals(tag)) {
            return new ItemDawaAddressSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dawa_address_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAWAADDRESSWASH: {
          if ("layout/item_dawa_address_wash_0".equals(tag)) {
            return new ItemDawaAddressWashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dawa_address_wash is invalid. Received: " + tag);
        }
        // Number 74 starts item_default_checkbox, _multiple_lines, _one_line, _switch and
        // _two_line, at 74 to 78.
        case  LAYOUT_ITEMDEFAULTCHECKBOX: {
          if ("layout/item_default_checkbox_0".equals(tag)) {
            return new ItemDefaultCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_checkbox is invalid. Received: " + tag);
        }
        // Number 75, item_default_multiple_lines.
        case  LAYOUT_ITEMDEFAULTMULTIPLELINES: {
          if ("layout/item_default_multiple_lines_0".equals(tag)) {
            return new ItemDefaultMultipleLinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_multiple_lines is invalid. Received: " + tag);
        }
        // Number 76, item_default_one_line, is a different layout from item_one_line_text at 85,
        // with a different tag and class.
        case  LAYOUT_ITEMDEFAULTONELINE: {
          if ("layout/item_default_one_line_0".equals(tag)) {
            return new ItemDefaultOneLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_one_line is invalid. Received: " + tag);
        }
        // Number 77, item_default_switch.
        case  LAYOUT_ITEMDEFAULTSWITCH: {
          if ("layout/item_default_switch_0".equals(tag)) {
            return new ItemDefaultSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_switch is invalid. Received: " + tag);
        }
        // Number 78, item_default_two_line, is distinct from item_two_line_text at 111.
        case  LAYOUT_ITEMDEFAULTTWOLINE: {
          if ("layout/item_default_two_line_0".equals(tag)) {
            return new ItemDefaultTwoLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_two_line is invalid. Received: " + tag);
        }
        // Number 79, item_energi_label. The tag spelling must match the layout name exactly.
        case  LAYOUT_ITEMENERGILABEL: {
          if ("layout/item_energi_label_0".equals(tag)) {
            return new ItemEnergiLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_energi_label is invalid. Received: " + tag);
        }
        // Number 80, item_hd_delivery_option, singular, is separate from fragment_delivery_options
        // at 27.
        case  LAYOUT_ITEMHDDELIVERYOPTION: {
          if ("layout/item_hd_delivery_option_0".equals(tag)) {
            return new ItemHdDeliveryOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hd_delivery_option is invalid. Received: " + tag);
        }
        // Number 81, item_image, is one of several image-related layouts (cms_image at 9,
        // pager_imageview at 115, item_thumbnail at 109), each guarded by its own tag.
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        // Number 82, item_minimum_buy_progress.
        case  LAYOUT_ITEMMINIMUMBUYPROGRESS: {
          if ("layout/item_minimum_buy_progress_0".equals(tag)) {
            return new ItemMinimumBuyProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_minimum_buy_progress is invalid. Received: " + tag);
        }
        // Number 83, item_not_available_product, singular. The plural fragment tag from case 39
        // throws here.
        case  LAYOUT_ITEMNOTAVAILABLEPRODUCT: {
          if ("layout/item_not_available_product_0".equals(tag)) {
            return new ItemNotAvailableProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_not_available_product is invalid. Received: " + tag);
        }
        // Number 84, item_offer.
        case  LAYOUT_ITEMOFFER: {
          if ("layout/item_offer_0".equals(tag)) {
            return new ItemOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offer is invalid. Received: " + tag);
        }
        // Number 85, item_one_line_text.
        case  LAYOUT_ITEMONELINETEXT: {
          if ("layout/item_one_line_text_0".equals(tag)) {
            return new ItemOneLineTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_one_line_text is invalid. Received: " + tag);
        }
        // Number 86 starts four order item layouts at 86 to 89. item_order accepts only
        // layout/item_order_0, not the longer tags of 87 to 89.
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        // Number 87, item_order_header.
        case  LAYOUT_ITEMORDERHEADER: {
          if ("layout/item_order_header_0".equals(tag)) {
            return new ItemOrderHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_header is invalid. Received: " + tag);
        }
        // Number 88, item_order_product. The _extra variant at 89 needs its own tag.
        case  LAYOUT_ITEMORDERPRODUCT: {
          if ("layout/item_order_product_0".equals(tag)) {
            return new ItemOrderProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
        }
        // Number 89, item_order_product_extra.
        case  LAYOUT_ITEMORDERPRODUCTEXTRA: {
          if ("layout/item_order_product_extra_0".equals(tag)) {
            return new ItemOrderProductExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_product_extra is invalid. Received: " + tag);
        }
        // Number 90, item_organisation.
        case  LAYOUT_ITEMORGANISATION: {
          if ("layout/item_organisation_0".equals(tag)) {
            return new ItemOrganisationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_organisation is invalid. Received: " + tag);
        }
        // Number 91, item_packaging_option, singular, unlike fragment_packaging_options at 44.
        case  LAYOUT_ITEMPACKAGINGOPTION: {
          if ("layout/item_packaging_option_0".equals(tag)) {
            return new ItemPackagingOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_packaging_option is invalid. Received: " + tag);
        }
        // Number 92, item_parcelable_header.
        case  LAYOUT_ITEMPARCELABLEHEADER: {
          if ("layout/item_parcelable_header_0".equals(tag)) {
            return new ItemParcelableHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parcelable_header is invalid. Received: " + tag);
        }
        // Number 93, item_payment_info.
        case  LAYOUT_ITEMPAYMENTINFO: {
          if ("layout/item_payment_info_0".equals(tag)) {
            return new ItemPaymentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_info is invalid. Received: " + tag);
        }
        // Number 94 starts five item_product_ layouts, _basket, _category_level, _default, _mark
        // and _property, followed by _safety_mark at 99.
        case  LAYOUT_ITEMPRODUCTBASKET: {
          if ("layout/item_product_basket_0".equals(tag)) {
            return new ItemProductBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_basket is invalid. Received: " + tag);
        }
        // Number 95, item_product_category_level.
        case  LAYOUT_ITEMPRODUCTCATEGORYLEVEL: {
          if ("layout/item_product_category_level_0".equals(tag)) {
            return new ItemProductCategoryLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_category_level is invalid. Received: " + tag);
        }
        // Number 96, item_product_default.
        case  LAYOUT_ITEMPRODUCTDEFAULT: {
          if ("layout/item_product_default_0".equals(tag)) {
            return new ItemProductDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_default is invalid. Received: " + tag);
        }
        // Number 97, item_product_mark. The longer item_product_safety_mark at 99 is a separate
        // case, so its tag throws here.
        case  LAYOUT_ITEMPRODUCTMARK: {
          if ("layout/item_product_mark_0".equals(tag)) {
            return new ItemProductMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_mark is invalid. Received: " + tag);
        }
        // Number 98, item_product_property.
        case  LAYOUT_ITEMPRODUCTPROPERTY: {
          if ("layout/item_product_property_0".equals(tag)) {
            return new ItemProductPropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_property is invalid. Received: " + tag);
        }
        // Number 99, item_product_safety_mark, is distinct from item_safety_icons at 101.
        case  LAYOUT_ITEMPRODUCTSAFETYMARK: {
          if ("layout/item_product_safety_mark_0".equals(tag)) {
            return new ItemProductSafetyMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_safety_mark is invalid. Received: " + tag);
        }
        // Number 100, item_recycler_view, is separate from category_level_recycler_view at 1.
        case  LAYOUT_ITEMRECYCLERVIEW: {
          if ("layout/item_recycler_view_0".equals(tag)) {
            return new ItemRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_view is invalid. Received: " + tag);
        }
        // Number 101, item_safety_icons.
        case  LAYOUT_ITEMSAFETYICONS: {
          if ("layout/item_safety_icons_0".equals(tag)) {
            return new ItemSafetyIconsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_safety_icons is invalid. Received: " + tag);
        }
        // Number 102, item_search. The tag for item_search_suggestion_product at 103 begins with
        // the same text but fails the equality here.
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        // Number 103, item_search_suggestion_product.
        case  LAYOUT_ITEMSEARCHSUGGESTIONPRODUCT: {
          if ("layout/item_search_suggestion_product_0".equals(tag)) {
            return new ItemSearchSuggestionProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_suggestion_product is invalid. Received: " + tag);
        }
        // Number 104, item_show_more.
        case  LAYOUT_ITEMSHOWMORE: {
          if ("layout/item_show_more_0".equals(tag)) {
            return new ItemShowMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_show_more is invalid. Received: " + tag);
        }
        // Number 105, item_skeleton_card.
        case  LAYOUT_ITEMSKELETONCARD: {
          if ("layout/item_skeleton_card_0".equals(tag)) {
            return new ItemSkeletonCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skeleton_card is invalid. Received: " + tag);
        }
        // Number 106, item_slider. Its _see_all variant is case 107.
        case  LAYOUT_ITEMSLIDER: {
          if ("layout/item_slider_0".equals(tag)) {
            return new ItemSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slider is invalid. Received: " + tag);
        }
        // Number 107, item_slider_see_all.
        case  LAYOUT_ITEMSLIDERSEEALL: {
          if ("layout/item_slider_see_all_0".equals(tag)) {
            return new ItemSliderSeeAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slider_see_all is invalid. Received: " + tag);
        }
        // Number 108, item_survey.
        case  LAYOUT_ITEMSURVEY: {
          if ("layout/item_survey_0".equals(tag)) {
            return new ItemSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_survey is invalid. Received: " + tag);
        }
        // Number 109, item_thumbnail.
        case  LAYOUT_ITEMTHUMBNAIL: {
          if ("layout/item_thumbnail_0".equals(tag)) {
            return new ItemThumbnailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thumbnail is invalid. Received: " + tag);
        }
        // Number 110, item_timing_banner_list, is distinct from rcv_timing_banner at 119.
        case  LAYOUT_ITEMTIMINGBANNERLIST: {
          if ("layout/item_timing_banner_list_0".equals(tag)) {
            return new ItemTimingBannerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timing_banner_list is invalid. Received: " + tag);
        }
        // Number 111, item_two_line_text.
        case  LAYOUT_ITEMTWOLINETEXT: {
          if ("layout/item_two_line_text_0".equals(tag)) {
            return new ItemTwoLineTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_two_line_text is invalid. Received: " + tag);
        }
        // Number 112, item_voucher, is separate from container_voucher at 16.
        case  LAYOUT_ITEMVOUCHER: {
          if ("layout/item_voucher_0".equals(tag)) {
            return new ItemVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher is invalid. Received: " + tag);
        }
        // Number 113, item_warning_box.
        case  LAYOUT_ITEMWARNINGBOX: {
          if ("layout/item_warning_box_0".equals(tag)) {
            return new ItemWarningBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_warning_box is invalid. Received: " + tag);
        }
        // Number 114 is the last item_ case. item_zipcode_info has no tag in common with the
        // fragment_zipcode layouts at 59 and 60.
        case  LAYOUT_ITEMZIPCODEINFO: {
          if ("layout/item_zipcode_info_0".equals(tag)) {
            return new ItemZipcodeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zipcode_info is invalid. Received: " + tag);
        }
        // Number 115, pager_imageview, starts the run of layouts without a fragment_, item_ or
        // section_ prefix, 115 to 120.
        case  LAYOUT_PAGERIMAGEVIEW: {
          if ("layout/pager_imageview_0".equals(tag)) {
            return new PagerImageviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_imageview is invalid. Received: " + tag);
        }
        // Number 116, product_amount_buttons_view. The tag for product_basket_amount_buttons_view
        // at 117 differs in the middle and does not pass here.
        case  LAYOUT_PRODUCTAMOUNTBUTTONSVIEW: {
          if ("layout/product_amount_buttons_view_0".equals(tag)) {
            return new ProductAmountButtonsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_amount_buttons_view is invalid. Received: " + tag);
        }
        // Number 117, product_basket_amount_buttons_view.
        case  LAYOUT_PRODUCTBASKETAMOUNTBUTTONSVIEW: {
          if ("layout/product_basket_amount_buttons_view_0".equals(tag)) {
            return new ProductBasketAmountButtonsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_basket_amount_buttons_view is invalid. Received: " + tag);
        }
        // Number 118, product_detail_view, is separate from fragment_product_detail at 47.
        case  LAYOUT_PRODUCTDETAILVIEW: {
          if ("layout/product_detail_view_0".equals(tag)) {
            return new ProductDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_detail_view is invalid. Received: " + tag);
        }
        // Number 119, rcv_timing_banner.
        case  LAYOUT_RCVTIMINGBANNER: {
          if ("layout/rcv_timing_banner_0".equals(tag)) {
            return new RcvTimingBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rcv_timing_banner is invalid. Received: " + tag);
        }
        // Number 120, rcv_with_title.
        case  LAYOUT_RCVWITHTITLE: {
          if ("layout/rcv_with_title_0".equals(tag)) {
            return new RcvWithTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rcv_with_title is invalid. Received: " + tag);
        }
        // Number 121 starts the section_ group. section_header_big and section_header_default at
        // 122 share a prefix but not a tag.
        case  LAYOUT_SECTIONHEADERBIG: {
          if ("layout/section_header_big_0".equals(tag)) {
            return new SectionHeaderBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_header_big is invalid. Received: " + tag);
        }
        // Number 122, section_header_default.
        case  LAYOUT_SECTIONHEADERDEFAULT: {
          if ("layout/section_header_default_0".equals(tag)) {
            return new SectionHeaderDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_header_default is invalid. Received: " + tag);
        }
        // Number 123, section_pdp_info.
        case  LAYOUT_SECTIONPDPINFO: {
          if ("layout/section_pdp_info_0".equals(tag)) {
            return new SectionPdpInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_pdp_info is invalid. Received: " + tag);
        }
        // Number 124 starts three section_pick_up_ layouts at 124 to 126; the fourth,
        // section_single_pick_up_time, is at 128.
        case  LAYOUT_SECTIONPICKUPDAYHEADER: {
          if ("layout/section_pick_up_day_header_0".equals(tag)) {
            return new SectionPickUpDayHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_pick_up_day_header is invalid. Received: " + tag);
        }
        // Number 125, section_pick_up_day_item. The tag of the day header at 124 throws here.
        case  LAYOUT_SECTIONPICKUPDAYITEM: {
          if ("layout/section_pick_up_day_item_0".equals(tag)) {
            return new SectionPickUpDayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_pick_up_day_item is invalid. Received: " + tag);
        }
        // Number 126, section_pick_up_time_item.
        case  LAYOUT_SECTIONPICKUPTIMEITEM: {
          if ("layout/section_pick_up_time_item_0".equals(tag)) {
            return new SectionPickUpTimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_pick_up_time_item is invalid. Received: " + tag);
        }
        // Number 127, section_receipt_content.
        case  LAYOUT_SECTIONRECEIPTCONTENT: {
          if ("layout/section_receipt_content_0".equals(tag)) {
            return new SectionReceiptContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_receipt_content is invalid. Received: " + tag);
        }
        // Number 128 is the highest internal number and the final case. A tag of
        // layout/section_single_pick_up_time_0 returns a SectionSinglePickUpTimeBindingImpl.
        case  LAYOUT_SECTIONSINGLEPICKUPTIME: {
          if ("layout/section_single_pick_up_time_0".equals(tag)) {
            return new SectionSinglePickUpTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_single_pick_up_time is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Every value stored there
    // has a case, and every case returns or throws, so a positive number never gets here.
    return null;
  }

  /**
   * Overload that takes an array of views. Only the first view's tag is examined, and the layout
   * id is translated the same way as in the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as the single-view method. An unknown id gives 0 and skips
    // straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of views[0] is read; tags on the remaining views are never looked at.
      final Object tag = views[0].getTag();
      // For a known layout, a null first tag still throws, exactly as in the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For every known layout with a non-null first tag, the method
      // falls through to return null, and only the null-tag check can end it differently.
      switch(localizedLayoutId) {
      }
    }
    // This is the result for every input that gets past the checks above.
    return null;
  }

  /**
   * Turns a tag string back into its R.layout value. It answers 0 when the tag is not found, the
   * same not-found value INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here triggers that holder's static block on first use.
    // HashMap.get returns null for an unknown string such as layout/unknown_0, which is why the
    // boxed Integer is kept.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A hit is unboxed. A miss becomes 0 instead of the NullPointerException that auto-unboxing
    // null would raise.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId in InnerBrLookup: 8 gives viewModel and 0 gives _all. Ids
   * outside 0 to 9 get null from SparseArray.get, and callers receive that null unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of InnerBrLookup.sKeys runs that class's static block, so the table is filled
    // lazily on the first call rather than when this class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on. The returned list is new on each call and holds
   * exactly one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is constructed fresh on each call, and this mapper keeps no
    // reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the number-to-name table. As a nested class, its static block runs when sKeys is first
   * read, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 10 matches the ten names put below, under keys 0 through 9.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Key 0 holds _all. The rest, 1 to 9, follow the alphabetical order of their names, so a new
      // name inserted mid-list would shift the keys after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
      sKeys.put(2, "header");
      sKeys.put(3, "item");
      sKeys.put(4, "order");
      sKeys.put(5, "orderHeader");
      sKeys.put(6, "overlayType");
      sKeys.put(7, "product");
      sKeys.put(8, "viewModel");
      // 9 is the highest key, so convertBrIdToString(10) yields null.
      sKeys.put(9, "voucherContainer");
    }
  }

  /**
   * Holds the map from tag string to R.layout value, the reverse of the tag checks in
   * getDataBinder. Every tag accepted by a case there appears as a key here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 129 is the initial capacity and also the count of put calls: one per layout, plus a second
     * tag for item_account.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(129);

    static {
      // Keys are the exact tag strings compared in getDataBinder. A change to one literal there
      // must be matched here, or getLayoutId and the tag check will disagree.
      sKeys.put("layout/category_level_recycler_view_0", dk.telvetro.bilkatogo.R.layout.category_level_recycler_view);
      sKeys.put("layout/cms_accordion_0", dk.telvetro.bilkatogo.R.layout.cms_accordion);
      sKeys.put("layout/cms_accordion_item_0", dk.telvetro.bilkatogo.R.layout.cms_accordion_item);
      sKeys.put("layout/cms_banner_0", dk.telvetro.bilkatogo.R.layout.cms_banner);
      sKeys.put("layout/cms_content_card_0", dk.telvetro.bilkatogo.R.layout.cms_content_card);
      sKeys.put("layout/cms_heading_0", dk.telvetro.bilkatogo.R.layout.cms_heading);
      sKeys.put("layout/cms_highlighted_content_0", dk.telvetro.bilkatogo.R.layout.cms_highlighted_content);
      sKeys.put("layout/cms_highlighted_content_item_0", dk.telvetro.bilkatogo.R.layout.cms_highlighted_content_item);
      sKeys.put("layout/cms_image_0", dk.telvetro.bilkatogo.R.layout.cms_image);
      sKeys.put("layout/cms_paragraph_0", dk.telvetro.bilkatogo.R.layout.cms_paragraph);
      sKeys.put("layout/cms_rcv_with_content_card_0", dk.telvetro.bilkatogo.R.layout.cms_rcv_with_content_card);
      sKeys.put("layout/cms_two_columns_0", dk.telvetro.bilkatogo.R.layout.cms_two_columns);
      sKeys.put("layout/cms_video_0", dk.telvetro.bilkatogo.R.layout.cms_video);
      sKeys.put("layout/container_basket_summary_0", dk.telvetro.bilkatogo.R.layout.container_basket_summary);
      sKeys.put("layout/container_checkout_summary_0", dk.telvetro.bilkatogo.R.layout.container_checkout_summary);
      sKeys.put("layout/container_voucher_0", dk.telvetro.bilkatogo.R.layout.container_voucher);
      sKeys.put("layout/default_text_item_0", dk.telvetro.bilkatogo.R.layout.default_text_item);
      // The fragment_ tags start here, in the same order as the cases in getDataBinder.
      sKeys.put("layout/fragment_account_picker_0", dk.telvetro.bilkatogo.R.layout.fragment_account_picker);
      sKeys.put("layout/fragment_add_gift_card_bsf_0", dk.telvetro.bilkatogo.R.layout.fragment_add_gift_card_bsf);
      sKeys.put("layout/fragment_address_wash_0", dk.telvetro.bilkatogo.R.layout.fragment_address_wash);
      sKeys.put("layout/fragment_algolia_filter_0", dk.telvetro.bilkatogo.R.layout.fragment_algolia_filter);
      sKeys.put("layout/fragment_backend_forget_password_0", dk.telvetro.bilkatogo.R.layout.fragment_backend_forget_password);
      sKeys.put("layout/fragment_backend_login_0", dk.telvetro.bilkatogo.R.layout.fragment_backend_login);
      sKeys.put("layout/fragment_basket_0", dk.telvetro.bilkatogo.R.layout.fragment_basket);
      sKeys.put("layout/fragment_category_0", dk.telvetro.bilkatogo.R.layout.fragment_category);
      sKeys.put("layout/fragment_checkout_0", dk.telvetro.bilkatogo.R.layout.fragment_checkout);
      sKeys.put("layout/fragment_delivery_options_0", dk.telvetro.bilkatogo.R.layout.fragment_delivery_options);
      sKeys.put("layout/fragment_double_order_warning_0", dk.telvetro.bilkatogo.R.layout.fragment_double_order_warning);
      sKeys.put("layout/fragment_edit_text_0", dk.telvetro.bilkatogo.R.layout.fragment_edit_text);
      sKeys.put("layout/fragment_fulfilment_0", dk.telvetro.bilkatogo.R.layout.fragment_fulfilment);
      sKeys.put("layout/fragment_generic_info_object_0", dk.telvetro.bilkatogo.R.layout.fragment_generic_info_object);
      sKeys.put("layout/fragment_hd_address_0", dk.telvetro.bilkatogo.R.layout.fragment_hd_address);
      sKeys.put("layout/fragment_hd_address_info_0", dk.telvetro.bilkatogo.R.layout.fragment_hd_address_info);
      sKeys.put("layout/fragment_hd_address_unavailable_0", dk.telvetro.bilkatogo.R.layout.fragment_hd_address_unavailable);
      sKeys.put("layout/fragment_hd_door_access_0", dk.telvetro.bilkatogo.R.layout.fragment_hd_door_access);
      sKeys.put("layout/fragment_inspiration_0", dk.telvetro.bilkatogo.R.layout.fragment_inspiration);
      sKeys.put("layout/fragment_inspiration_content_0", dk.telvetro.bilkatogo.R.layout.fragment_inspiration_content);
      sKeys.put("layout/fragment_minimum_buy_warning_0", dk.telvetro.bilkatogo.R.layout.fragment_minimum_buy_warning);
      sKeys.put("layout/fragment_not_available_products_0", dk.telvetro.bilkatogo.R.layout.fragment_not_available_products);
      sKeys.put("layout/fragment_notification_settings_0", dk.telvetro.bilkatogo.R.layout.fragment_notification_settings);
      sKeys.put("layout/fragment_order_detail_0", dk.telvetro.bilkatogo.R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_order_history_0", dk.telvetro.bilkatogo.R.layout.fragment_order_history);
      sKeys.put("layout/fragment_order_products_list_0", dk.telvetro.bilkatogo.R.layout.fragment_order_products_list);
      sKeys.put("layout/fragment_packaging_options_0", dk.telvetro.bilkatogo.R.layout.fragment_packaging_options);
      sKeys.put("layout/fragment_payment_processing_0", dk.telvetro.bilkatogo.R.layout.fragment_payment_processing);
      sKeys.put("layout/fragment_pick_up_time_selection_0", dk.telvetro.bilkatogo.R.layout.fragment_pick_up_time_selection);
      sKeys.put("layout/fragment_product_detail_0", dk.telvetro.bilkatogo.R.layout.fragment_product_detail);
      sKeys.put("layout/fragment_product_error_0", dk.telvetro.bilkatogo.R.layout.fragment_product_error);
      sKeys.put("layout/fragment_product_images_0", dk.telvetro.bilkatogo.R.layout.fragment_product_images);
      sKeys.put("layout/fragment_product_list_0", dk.telvetro.bilkatogo.R.layout.fragment_product_list);
      sKeys.put("layout/fragment_profile_0", dk.telvetro.bilkatogo.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_information_0", dk.telvetro.bilkatogo.R.layout.fragment_profile_information);
      sKeys.put("layout/fragment_replacement_settings_0", dk.telvetro.bilkatogo.R.layout.fragment_replacement_settings);
      sKeys.put("layout/fragment_replacement_settings_bsf_0", dk.telvetro.bilkatogo.R.layout.fragment_replacement_settings_bsf);
      sKeys.put("layout/fragment_search_0", dk.telvetro.bilkatogo.R.layout.fragment_search);
      sKeys.put("layout/fragment_shopping_0", dk.telvetro.bilkatogo.R.layout.fragment_shopping);
      sKeys.put("layout/fragment_upsell_checkout_0", dk.telvetro.bilkatogo.R.layout.fragment_upsell_checkout);
      sKeys.put("layout/fragment_user_welcome_0", dk.telvetro.bilkatogo.R.layout.fragment_user_welcome);
      sKeys.put("layout/fragment_zipcode_0", dk.telvetro.bilkatogo.R.layout.fragment_zipcode);
      sKeys.put("layout/fragment_zipcode_bsf_0", dk.telvetro.bilkatogo.R.layout.fragment_zipcode_bsf);
      // The four header_ tags sit between the fragment_ and item_ blocks, mirroring numbers 61 to
      // 64.
      sKeys.put("layout/header_latest_search_0", dk.telvetro.bilkatogo.R.layout.header_latest_search);
      sKeys.put("layout/header_notification_settings_0", dk.telvetro.bilkatogo.R.layout.header_notification_settings);
      sKeys.put("layout/header_replacement_settings_0", dk.telvetro.bilkatogo.R.layout.header_replacement_settings);
      sKeys.put("layout/header_store_selection_0", dk.telvetro.bilkatogo.R.layout.header_store_selection);
      // Both item_account tags map to one value, so getLayoutId cannot tell the layout-v26 variant
      // from the plain one. Only getDataBinder separates them, by tag.
      sKeys.put("layout-v26/item_account_0", dk.telvetro.bilkatogo.R.layout.item_account);
      // The second key for R.layout.item_account. This is the one place where the map holds two
      // keys for the same value.
      sKeys.put("layout/item_account_0", dk.telvetro.bilkatogo.R.layout.item_account);
      sKeys.put("layout/item_basket_summary_0", dk.telvetro.bilkatogo.R.layout.item_basket_summary);
      sKeys.put("layout/item_button_with_background_0", dk.telvetro.bilkatogo.R.layout.item_button_with_background);
      sKeys.put("layout/item_category_0", dk.telvetro.bilkatogo.R.layout.item_category);
      sKeys.put("layout/item_content_cards_see_all_0", dk.telvetro.bilkatogo.R.layout.item_content_cards_see_all);
      sKeys.put("layout/item_content_on_environment_0", dk.telvetro.bilkatogo.R.layout.item_content_on_environment);
      sKeys.put("layout/item_crawler_search_0", dk.telvetro.bilkatogo.R.layout.item_crawler_search);
      sKeys.put("layout/item_dawa_address_suggestion_0", dk.telvetro.bilkatogo.R.layout.item_dawa_address_suggestion);
      sKeys.put("layout/item_dawa_address_wash_0", dk.telvetro.bilkatogo.R.layout.item_dawa_address_wash);
      sKeys.put("layout/item_default_checkbox_0", dk.telvetro.bilkatogo.R.layout.item_default_checkbox);
      sKeys.put("layout/item_default_multiple_lines_0", dk.telvetro.bilkatogo.R.layout.item_default_multiple_lines);
      sKeys.put("layout/item_default_one_line_0", dk.telvetro.bilkatogo.R.layout.item_default_one_line);
      sKeys.put("layout/item_default_switch_0", dk.telvetro.bilkatogo.R.layout.item_default_switch);
      sKeys.put("layout/item_default_two_line_0", dk.telvetro.bilkatogo.R.layout.item_default_two_line);
      sKeys.put("layout/item_energi_label_0", dk.telvetro.bilkatogo.R.layout.item_energi_label);
      sKeys.put("layout/item_hd_delivery_option_0", dk.telvetro.bilkatogo.R.layout.item_hd_delivery_option);
      sKeys.put("layout/item_image_0", dk.telvetro.bilkatogo.R.layout.item_image);
      sKeys.put("layout/item_minimum_buy_progress_0", dk.telvetro.bilkatogo.R.layout.item_minimum_buy_progress);
      sKeys.put("layout/item_not_available_product_0", dk.telvetro.bilkatogo.R.layout.item_not_available_product);
      sKeys.put("layout/item_offer_0", dk.telvetro.bilkatogo.R.layout.item_offer);
      sKeys.put("layout/item_one_line_text_0", dk.telvetro.bilkatogo.R.layout.item_one_line_text);
      sKeys.put("layout/item_order_0", dk.telvetro.bilkatogo.R.layout.item_order);
      sKeys.put("layout/item_order_header_0", dk.telvetro.bilkatogo.R.layout.item_order_header);
      sKeys.put("layout/item_order_product_0", dk.telvetro.bilkatogo.R.layout.item_order_product);
      sKeys.put("layout/item_order_product_extra_0", dk.telvetro.bilkatogo.R.layout.item_order_product_extra);
      sKeys.put("layout/item_organisation_0", dk.telvetro.bilkatogo.R.layout.item_organisation);
      sKeys.put("layout/item_packaging_option_0", dk.telvetro.bilkatogo.R.layout.item_packaging_option);
      sKeys.put("layout/item_parcelable_header_0", dk.telvetro.bilkatogo.R.layout.item_parcelable_header);
      sKeys.put("layout/item_payment_info_0", dk.telvetro.bilkatogo.R.layout.item_payment_info);
      sKeys.put("layout/item_product_basket_0", dk.telvetro.bilkatogo.R.layout.item_product_basket);
      sKeys.put("layout/item_product_category_level_0", dk.telvetro.bilkatogo.R.layout.item_product_category_level);
      sKeys.put("layout/item_product_default_0", dk.telvetro.bilkatogo.R.layout.item_product_default);
      sKeys.put("layout/item_product_mark_0", dk.telvetro.bilkatogo.R.layout.item_product_mark);
      sKeys.put("layout/item_product_property_0", dk.telvetro.bilkatogo.R.layout.item_product_property);
      sKeys.put("layout/item_product_safety_mark_0", dk.telvetro.bilkatogo.R.layout.item_product_safety_mark);
      sKeys.put("layout/item_recycler_view_0", dk.telvetro.bilkatogo.R.layout.item_recycler_view);
      sKeys.put("layout/item_safety_icons_0", dk.telvetro.bilkatogo.R.layout.item_safety_icons);
      sKeys.put("layout/item_search_0", dk.telvetro.bilkatogo.R.layout.item_search);
      sKeys.put("layout/item_search_suggestion_product_0", dk.telvetro.bilkatogo.R.layout.item_search_suggestion_product);
      sKeys.put("layout/item_show_more_0", dk.telvetro.bilkatogo.R.layout.item_show_more);
      sKeys.put("layout/item_skeleton_card_0", dk.telvetro.bilkatogo.R.layout.item_skeleton_card);
      sKeys.put("layout/item_slider_0", dk.telvetro.bilkatogo.R.layout.item_slider);
      sKeys.put("layout/item_slider_see_all_0", dk.telvetro.bilkatogo.R.layout.item_slider_see_all);
      sKeys.put("layout/item_survey_0", dk.telvetro.bilkatogo.R.layout.item_survey);
      sKeys.put("layout/item_thumbnail_0", dk.telvetro.bilkatogo.R.layout.item_thumbnail);
      sKeys.put("layout/item_timing_banner_list_0", dk.telvetro.bilkatogo.R.layout.item_timing_banner_list);
      sKeys.put("layout/item_two_line_text_0", dk.telvetro.bilkatogo.R.layout.item_two_line_text);
      sKeys.put("layout/item_voucher_0", dk.telvetro.bilkatogo.R.layout.item_voucher);
      sKeys.put("layout/item_warning_box_0", dk.telvetro.bilkatogo.R.layout.item_warning_box);
      sKeys.put("layout/item_zipcode_info_0", dk.telvetro.bilkatogo.R.layout.item_zipcode_info);
      // The remaining tags cover numbers 115 to 128, the pager_, product_, rcv_ and section_
      // layouts.
      sKeys.put("layout/pager_imageview_0", dk.telvetro.bilkatogo.R.layout.pager_imageview);
      sKeys.put("layout/product_amount_buttons_view_0", dk.telvetro.bilkatogo.R.layout.product_amount_buttons_view);
      sKeys.put("layout/product_basket_amount_buttons_view_0", dk.telvetro.bilkatogo.R.layout.product_basket_amount_buttons_view);
      sKeys.put("layout/product_detail_view_0", dk.telvetro.bilkatogo.R.layout.product_detail_view);
      sKeys.put("layout/rcv_timing_banner_0", dk.telvetro.bilkatogo.R.layout.rcv_timing_banner);
      sKeys.put("layout/rcv_with_title_0", dk.telvetro.bilkatogo.R.layout.rcv_with_title);
      sKeys.put("layout/section_header_big_0", dk.telvetro.bilkatogo.R.layout.section_header_big);
      sKeys.put("layout/section_header_default_0", dk.telvetro.bilkatogo.R.layout.section_header_default);
      sKeys.put("layout/section_pdp_info_0", dk.telvetro.bilkatogo.R.layout.section_pdp_info);
      sKeys.put("layout/section_pick_up_day_header_0", dk.telvetro.bilkatogo.R.layout.section_pick_up_day_header);
      sKeys.put("layout/section_pick_up_day_item_0", dk.telvetro.bilkatogo.R.layout.section_pick_up_day_item);
      sKeys.put("layout/section_pick_up_time_item_0", dk.telvetro.bilkatogo.R.layout.section_pick_up_time_item);
      sKeys.put("layout/section_receipt_content_0", dk.telvetro.bilkatogo.R.layout.section_receipt_content);
      // This is the last of the 129 entries. The map size ends at 129 because no key is repeated.
      sKeys.put("layout/section_single_pick_up_time_0", dk.telvetro.bilkatogo.R.layout.section_single_pick_up_time);
    }
  }
}
