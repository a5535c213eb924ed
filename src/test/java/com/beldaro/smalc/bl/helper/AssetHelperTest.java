/*
 * Reads the app's bundled assets through AssetHelper and checks their parsed shape: the home
 * screen tree, a sub-screen opened by id, the appearance colour, the push config and the setup
 * profile. Tiles are grouped by view type so that each type's first tile can be checked for the
 * action data it carries. Every custom image id must resolve to a non-zero resource id, so every
 * icon the assets reference ships with the app.
 */
package com.beldaro.smalc.bl.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileDeco;
import com.beldaro.smob.model.shared.appBldr.SbScrnBodyType;
import com.beldaro.smob.model.shared.appBldr.SbScrnHdrType;
import com.beldaro.smob.model.shared.appBldr.SbScrnType;
import com.beldaro.smob.model.shared.appBldr.SbViewActionDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewCfgType;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewTypeConstants.SbViewTypeName;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shipped assets read into the home screen tree, the sub-screen, the appearance and the profile. */
@RunWith(RobolectricTestRunner.class)
public class AssetHelperTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private final AssetHelper assets = new AssetHelper(ctx);

	/** The first tile of each type, by type. */
	private Map<SbViewTypeName, SbViewDTO> tilesByType(SbViewDTO scrn) {
		Map<SbViewTypeName, SbViewDTO> tiles = new HashMap<>();
		for (SbViewDTO tile : scrn.getChildren()) {
			// putIfAbsent keeps the first tile of a repeated type. The external link type appears
			// twice, so its tiles are counted separately below.
			tiles.putIfAbsent(tile.getViewType().getTypeName(), tile);
		}
		return tiles;
	}

	@Test
	public void homeIsAGridScreenWithATileForEachHandledType() {
		SbViewDTO home = assets.openSbViewHome();
		assertEquals("TMPL60_HOME", home.getViewType().getTypeNameStr());
		assertEquals(SbViewCfgType.TYPE_0, home.getCfg().getType());
		assertEquals(SbScrnType.TYPE_10, home.getCfg().getScrn().getType());
		assertEquals(SbScrnHdrType.TYPE_10, home.getCfg().getScrn().getHdr().getType());
		assertEquals(SbScrnBodyType.TYPE_10, home.getCfg().getScrn().getBody().getType());
		// A zero resource id would mean the header image named in the asset is not bundled.
		assertNotEquals(0, ResHlpr.getCstmImgResId(ctx, home.getCfg().getScrn().getHdr().getImg0().getId()));

		Map<SbViewTypeName, SbViewDTO> tiles = tilesByType(home);
		// EnumSet.range includes every constant declared between the two names, both ends
		// included. Any type in that span of the enum without a home tile fails here.
		assertEquals(EnumSet.range(SbViewTypeName.LAYOUT0_ITEM_SCREEN, SbViewTypeName.LAYOUT0_ITEM_SEHC_F0_FORM_LNK), tiles.keySet());
		for (SbViewDTO tile : home.getChildren()) {
			// Every home tile uses config type TYPE_2 and must have a bundled icon.
			assertEquals(SbViewCfgType.TYPE_2, tile.getCfg().getType());
			assertNotEquals(0, ResHlpr.getCstmImgResId(ctx, tile.getCfg().getIcon0().getId()));
		}

		// Each tile type carries its own action payload. These values tie the home asset to ids
		// used elsewhere, such as form 3001, which the form screen tests open.
		assertEquals(Long.valueOf(2000), action(tiles, SbViewTypeName.LAYOUT0_ITEM_SCREEN).getScreenView().getId());
		assertEquals("217-555-0101", action(tiles, SbViewTypeName.LAYOUT0_ITEM_TXT_MSG_SHORTCUT).getTxtMsgAction().getPhoneNumber());
		assertEquals(Long.valueOf(3001), action(tiles, SbViewTypeName.LAYOUT0_ITEM_F0_FORM).getAppF0Form().getForm().getId());
		assertEquals(Long.valueOf(4001), action(tiles, SbViewTypeName.LAYOUT0_ITEM_CONTENT_PAGE).getContentPage().getId());
		assertEquals("auto repair shop", action(tiles, SbViewTypeName.LAYOUT0_ITEM_FND_ON_MAP).getFndOnMapEntry().getSearchValue());
		assertEquals("100000000010101", action(tiles, SbViewTypeName.LAYOUT0_ITEM_FACEBOOK_LNCHR).getFacebookLnchr().getFbId());
		assertEquals("217-555-0102", action(tiles, SbViewTypeName.LAYOUT0_ITEM_PHONE_DIALER_SHORTCUT).getPhoneDailerAction().getPhoneNumber());
		assertEquals("claims@example.com", action(tiles, SbViewTypeName.LAYOUT0_ITEM_EMAIL_COMPOSE_SHORTCUT).getEmailComposeAction().getEmailAddress());
		assertEquals(Long.valueOf(5001), action(tiles, SbViewTypeName.LAYOUT0_ITEM_WEB_FEED).getWebFeed().getId());
		assertEquals("sv6001", action(tiles, SbViewTypeName.LAYOUT0_ITEM_SEHC_F0_FORM_LNK).getSehcF0FormLnk().getSehcF0FormId());

		// One external link opens in the app, the other in the browser.
		int inApp = 0;
		int inBrowser = 0;
		for (SbViewDTO tile : home.getChildren()) {
			// All tiles are walked here, not only the one tilesByType kept, so both external links
			// are seen.
			if (tile.getViewType().getTypeName() == SbViewTypeName.LAYOUT0_ITEM_EXT_LINK) {
				assertTrue(tile.getAction().getExtLink().getWebUrl().startsWith("https://"));
				if (tile.getAction().getExtLink().isOpenInApp()) inApp++; else inBrowser++;
			}
		}
		assertEquals(1, inApp);
		assertEquals(1, inBrowser);
	}

	private SbViewActionDTO action(Map<SbViewTypeName, SbViewDTO> tiles, SbViewTypeName type) {
		// Gives a NullPointerException for a type with no tile; the key-set assert above rules
		// that out for the types checked.
		return tiles.get(type).getAction();
	}

	@Test
	public void theScreenTileOpensAListScreenByIdAndAMissingIdFails() {
		// Child 0 of the home screen is the screen tile, so its action's id must name a sub-screen
		// asset.
		Long id = assets.openSbViewHome().getChildren().get(0).getAction().getScreenView().getId();
		SbViewDTO scrn = assets.openSbView(id);
		assertEquals(id, scrn.getId());
		// Body type TYPE_0 makes the sub-screen a list, unlike the home screen's TYPE_10 grid.
		assertEquals(SbScrnBodyType.TYPE_0, scrn.getCfg().getScrn().getBody().getType());
		assertEquals("More", scrn.getCfg().getLbl());
		List<SbViewDTO> items = scrn.getChildren();
		assertEquals(2, items.size());
		assertEquals(SbViewCfgType.TYPE_1, items.get(0).getCfg().getType());
		assertEquals(Long.valueOf(4002), items.get(0).getAction().getContentPage().getId());
		try {
			// An id with no asset must fail with a runtime exception rather than return null.
			assets.openSbView(9999L);
			fail();
		} catch (RuntimeException e) {
			// SbViewListActivity answers RESULT_VIEW_NOT_FOUND to any exception of the load.
		}
	}

	@Test
	public void appearancePushConfigAndSetupProfileRead() {
		// The appearance colour is read as a hex string without a leading "#".
		assertEquals("1A237E", assets.openAppApprnc().getSbvCfgType2Color0());
		// The push sender id must be present and non-empty.
		assertFalse(assets.openPn0GcmCfgXml().getSenderId().isEmpty());

		Profile profile = assets.open_setupProfileDotXml();
		assertEquals(Long.valueOf(501), profile.getId());
		assertEquals("Riverside Insurance Agency", profile.getName());
		// ProfileDeco derives the first email, the first mobile phone and the main description
		// from the profile. These are the contact lines the refused-access notice shows.
		ProfileDeco deco = new ProfileDeco(profile);
		assertEquals("info@example.com", deco.getFirstEmailAddress());
		assertEquals("217-555-0100", deco.getFirstMobilePhoneNumberObj().getPhoneNumber());
		assertTrue(deco.getMainProfileDescription().getDescription().startsWith("Riverside"));
		assertEquals("Springfield", profile.getProfileAddresses().iterator().next().getAddress().getCity());
		assertEquals(1, profile.getProfileEmails().size());
	}
}
