/*
 * Receives the gift catalogue for refreshUsableGifts and publishes it into the gift store. On
 * success the SDK's categories are converted into API GiftCategory objects, each holding its gifts
 * as Gift objects. That list replaces the value of the store's giftListFlow before the optional
 * CompletionHandler is told of success. On error the flow is left as it was, and the failure is
 * logged at level 2 and forwarded to the handler if one is present.
 */
package io.trtc.tuikit.atomicxcore.impl.gift;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.gift.Gift;
import io.trtc.tuikit.atomicxcore.api.gift.GiftCategory;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class UsableGiftsCallback implements TUILiveGiftManager.GetGiftListCallback {
    public final GiftStoreImpl store;
    /**
     * Optional; when it is null the refresh still updates giftListFlow and only the notification
     * is skipped.
     */
    public final CompletionHandler callback;

    public UsableGiftsCallback(GiftStoreImpl giftStoreImpl, CompletionHandler completionHandler) {
        this.store = giftStoreImpl;
        this.callback = completionHandler;
    }

    @Override
    public final void onError(TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        TuikitLogger logger = store.logger;
        String logMessage = "Response: refreshUsableGifts failed code=" + error.getValue() + ", message=" + message;
        Intrinsics.checkNotNullParameter(logMessage, "message");
        logger.logWithLevel(2, logMessage);
        CompletionHandler completionHandler = this.callback;
        if (completionHandler != null) {
            completionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override
    public final void onSuccess(List categoryList) {
        TranscriberLog.log(this.store.logger, "Response: refreshUsableGifts success", "message", 0,
                "Response: refreshUsableGifts success");
        Iterable categoryIterable;
        List categories;
        // Null entries in the category list are dropped by filterNotNull, and a null list skips
        // conversion entirely; input [catA, null, catB] yields two categories in their original
        // order.
        if (categoryList != null && (categoryIterable = CollectionsKt.filterNotNull(categoryList)) != null) {
            // collectionSizeOrDefault uses the source size as the initial capacity when the source
            // is a Collection, and 10 otherwise; it only sizes the buffer.
            ArrayList giftCategories = new ArrayList(CollectionsKt.collectionSizeOrDefault(categoryIterable, 10));
            for (TUILiveGiftManager.GiftCategory category : (Iterable<TUILiveGiftManager.GiftCategory>) categoryIterable) {
                // Every category field, including giftList, must be non-null; a null one throws,
                // nothing is published, giftListFlow keeps its previous catalogue and the handler
                // is not called.
                Intrinsics.checkNotNullParameter(category, "category");
                String categoryId = category.categoryId;
                Intrinsics.checkNotNullExpressionValue(categoryId, "categoryId");
                String name = category.name;
                Intrinsics.checkNotNullExpressionValue(name, "name");
                String desc = category.desc;
                Intrinsics.checkNotNullExpressionValue(desc, "desc");
                Map<String, String> extensionInfo = category.extensionInfo;
                Intrinsics.checkNotNullExpressionValue(extensionInfo, "extensionInfo");
                Iterable<TUILiveGiftManager.GiftInfo> giftInfos = category.giftList;
                Intrinsics.checkNotNullExpressionValue(giftInfos, "giftList");
                ArrayList<Gift> gifts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(giftInfos, 10));
                for (TUILiveGiftManager.GiftInfo giftInfo : giftInfos) {
                    // Null categories are filtered out but null gifts are not, so a null entry
                    // inside giftList throws here.
                    Intrinsics.checkNotNull(giftInfo);
                    Intrinsics.checkNotNullParameter(giftInfo, "gift");
                    String giftId = giftInfo.giftId;
                    Intrinsics.checkNotNullExpressionValue(giftId, "giftId");
                    String giftName = giftInfo.name;
                    Intrinsics.checkNotNullExpressionValue(giftName, "name");
                    String giftDesc = giftInfo.desc;
                    Intrinsics.checkNotNullExpressionValue(giftDesc, "desc");
                    String giftIconUrl = giftInfo.iconUrl;
                    Intrinsics.checkNotNullExpressionValue(giftIconUrl, "iconUrl");
                    String resourceUrl = giftInfo.resourceUrl;
                    Intrinsics.checkNotNullExpressionValue(resourceUrl, "resourceUrl");
                    long level = giftInfo.level;
                    long coins = giftInfo.coins;
                    Map<String, String> giftExtensionInfo = giftInfo.extensionInfo;
                    Intrinsics.checkNotNullExpressionValue(giftExtensionInfo, "extensionInfo");
                    Gift gift = new Gift(giftId, giftName, giftDesc, giftIconUrl, resourceUrl, level, coins, giftExtensionInfo);
                    gifts.add(gift);
                }
                GiftCategory giftCategory = new GiftCategory(categoryId, name, desc, extensionInfo, gifts);
                giftCategories.add(giftCategory);
            }
            categories = giftCategories;
        } else {
            categories = null;
        }
        // A null source list becomes an empty list, so subscribers to giftListFlow see an empty
        // catalogue rather than null.
        if (categories == null) {
            categories = CollectionsKt.emptyList();
        }
        // The catalogue is replaced as a whole, not merged. This happens before the handler runs,
        // so a caller told of success can read the new value at once.
        this.store.giftListFlow.setValue(categories);
        CompletionHandler handler = this.callback;
        if (handler != null) {
            handler.onSuccess();
        }
    }
}
