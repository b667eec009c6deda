/*
 * Combines an abstract one-dimensional barcode encoder with a set of unrelated static helpers in
 * its companion. The Kotlin type helpers rewrite, inspect and compare reflection type objects. The
 * share helpers turn each ShareContent subtype into a Bundle: they first register the content's
 * media as attachments for the call ID, then add type-specific keys on top of the base keys from
 * createBaseParameters. hasVersionChanged and saveVersionInfo share the lastVersionName and
 * lastVersionCode fields, so the first must run before the second can write anything.
 * findMatchingViews walks a view tree against a path of ViewPathItem entries, and encode scales
 * the boolean modules from a subclass's toModules into a 200-pixel-tall BitMatrix.
 */
package app.sharing

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes as ShareOptions
import app.binding.ViewMatch
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.util.Check
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as DeclarationDescriptorRef
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import com.facebook.share.internal.CameraEffectJSONUtility
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.facebook.share.internal.ShareInternalUtility as ShareHelper
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as ReaderFooterRef
import kotlin.reflect.jvm.internal.impl.types.TypeUsage as ClassDescriptorRef
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as ReaderFooter
import kotlin.reflect.jvm.internal.impl.types.SimpleType as SearchEffect
import kotlin.reflect.jvm.internal.impl.types.FlexibleType as TabContent
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory as TypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt as TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.KotlinType as ViewModelHolder
import app.viewpath.ViewHierarchy
import app.viewpath.ViewPathItem
import barcode.common.BitMatrix
import barcode.encode.BarcodeWriter
import barcode.encode.EncodeHintKey
import com.facebook.internal.h0_2
import com.facebook.internal.i0_2
import com.facebook.internal.q0_2
import com.facebook.p_2
import org.json.JSONException
import java.util.EnumMap
import java.util.LinkedHashSet
import java.util.UUID
import com.elvishew.xlog.LogConfiguration as LogConfigBuilder

/**
 * Subclasses supply toModules, which turns the contents into bars. They may override
 * getDefaultMargin. The companion helpers need no instance.
 */
abstract class ShareUtils : BarcodeWriter {

    companion object {
        @JvmField
        var versionChecked = false
        /**
         * Set by hasVersionChanged only when the installed version differs from the stored one.
         * saveVersionInfo reads it to decide what to persist.
         */
        @JvmField
        var lastVersionName: String? = null
        /**
         * Zero means no version has been recorded yet, and saveVersionInfo then writes nothing.
         */
        @JvmField
        var lastVersionCode = 0
        @JvmField
        var cachedConfig: LogConfigBuilder? = null
        @JvmField
        var cachedTypeContext: Any? = null

        /**
         * Rebuilds the type with every type argument replaced by the matching parameter's own
         * default type, giving for example List<T> from List<String>. A TabContent has its lower
         * and upper bounds rewritten separately and recombined. A SearchEffect is returned
         * unchanged when it has no parameters or no declaration descriptor. Any other unwrapped
         * kind throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun ViewModelHolder.replaceArgumentsWithTypeParameters(): UnwrappedType {
            val unwrapped = unwrap()
            val replaced: UnwrappedType = when (unwrapped) {
                is TabContent -> {
                    var lowerBound = unwrapped.lowerBound
                    // A bound is only rewritten when its constructor declares parameters and has a
                    // declaration descriptor. Otherwise it is kept exactly as it was.
                    if (lowerBound.constructor.parameters.isNotEmpty() &&
                        lowerBound.constructor.declarationDescriptor != null
                    ) {
                        lowerBound = TypeSubstitution.replace(
                            lowerBound,
                            lowerBound.constructor.parameters.map { TypeProjectionImpl(it.defaultType) }, lowerBound.attributes
                        )
                    }
                    var upperBound = unwrapped.upperBound
                    if (upperBound.constructor.parameters.isNotEmpty() &&
                        upperBound.constructor.declarationDescriptor != null
                    ) {
                        upperBound = TypeSubstitution.replace(
                            upperBound,
                            upperBound.constructor.parameters.map { TypeProjectionImpl(it.defaultType) }, upperBound.attributes
                        )
                    }
                    // The two possibly rewritten bounds are joined again, so the result stays
                    // flexible whatever happened to each side.
                    TypeFactory.flexibleType(lowerBound, upperBound)
                }
                is SearchEffect -> {
                    if (unwrapped.constructor.parameters.isEmpty() ||
                        unwrapped.constructor.declarationDescriptor == null
                    ) {
                        unwrapped
                    } else {
                        TypeSubstitution.replace(
                            unwrapped,
                            unwrapped.constructor.parameters.map { TypeProjectionImpl(it.defaultType) }, unwrapped.attributes
                        )
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Copies any enhancement from the original unwrapped type onto the rewritten one, so
            // the replacement does not lose it.
            return TypeWithEnhancementKt.inheritEnhancement(replaced, unwrapped)
        }

        /**
         * Builds ShareOptions with flexibility fixed to INFLEXIBLE and a null last argument. The
         * constructor takes isMaskVisible before includeWithdrawalData, which is the reverse of
         * this method's parameter order, so callers should pass these flags by name. A non-null
         * promoteCookie becomes a one-element set; otherwise null is passed.
         */
        @JvmStatic
        fun createOptions(
            inviterID: ClassDescriptorRef,
            includeWithdrawalData: Boolean = false,
            isMaskVisible: Boolean = false,
            promoteCookie: ReaderFooterRef? = null
        ): ShareOptions {
            return ShareOptions(
                inviterID, JavaTypeFlexibility.INFLEXIBLE,
                isMaskVisible,
                includeWithdrawalData,
                promoteCookie?.let { setOf(it) },
                null
            )
        }

        /**
         * Persists the version pair that hasVersionChanged left in the companion fields. It writes
         * only when the name is non-empty and the code is non-zero, so calling it before
         * hasVersionChanged, or after it returned false, does nothing. apply() commits the edit
         * asynchronously.
         */
        @JvmStatic
        fun saveVersionInfo(application: Application) {
            if (!TextUtils.isEmpty(lastVersionName) && lastVersionCode != 0) {
                val sp = application.getSharedPreferences(
                    "SP_GOROUTER_CACHE", Context.MODE_PRIVATE
                )
                sp.edit().putString("LAST_VERSION_NAME", lastVersionName)
                    .putInt("LAST_VERSION_CODE", lastVersionCode)
                    .apply()
            }
        }

        /**
         * Writes alternating runs of one value into bitList, starting at start, and returns the
         * total length written. For example, lengthArray [2, 3] with start 0 and isSet true makes
         * indices 0 and 1 true and indices 2 to 4 false, and returns 5.
         */
        @JvmStatic
        fun fillRuns(
            bitList: BooleanArray,
            start: Int,
            lengthArray: IntArray,
            isSet: Boolean
        ): Int {
            var set = isSet
            var length = 0
            var position = start
            for (len in lengthArray) {
                for (i in 0 until len) {
                    // bitList must have room for start plus the sum of all lengths, otherwise
                    // ArrayIndexOutOfBoundsException is thrown partway through a run.
                    bitList[position++] = set
                }
                length += len
                // Each run flips the value, so the first run takes isSet and the runs after it
                // alternate.
                set = !set
            }
            return length
        }

        /**
         * Wraps the receiver in a TypeProjectionImpl using the single-type constructor, so no
         * variance is given here.
         */
        @JvmStatic
        fun ViewModelHolder.asTypeProjection(): TypeProjectionImpl {
            return TypeProjectionImpl(this)
        }

        /**
         * The message is formatted only when the check fails, so an expensive or mismatched
         * template costs nothing on success. A template whose placeholders do not fit the
         * arguments throws from String.format instead of raising IllegalArgumentException.
         */
        @JvmStatic
        fun checkArgument(
            expression: Boolean,
            errorMessageTemplate: String,
            vararg errorMessageArgs: Any?
        ) {
            if (!expression) {
                throw IllegalArgumentException(
                    String.format(
                        errorMessageTemplate, *errorMessageArgs
                    )
                )
            }
        }

        /**
         * The given name becomes the message of the NullPointerException.
         */
        @JvmStatic
        fun requireNonNull(argument: Any?, name: String) {
            if (argument == null) {
                throw NullPointerException(name)
            }
        }

        /**
         * Adds to result every class in scope that is a direct subclass of root, and with
         * includeNestedClasses also searches each class's inner-class scope recursively. A
         * companion object is swapped for whatever classifier the same scope returns under its
         * name; when that is a constructor, its constructed class is used, and anything else is
         * skipped. The LinkedHashSet drops duplicates and keeps discovery order.
         */
        @JvmStatic
        fun collectSubclassesOf(
            root: ClassDescriptor,
            result: LinkedHashSet<ClassDescriptor>,
            scope: MemberScope,
            includeNestedClasses: Boolean
        ) {
            // The name filter accepts every name; the kind filter limits the results to
            // classifiers.
            for (descriptor in scope.getContributedDescriptors(DescriptorKindFilter.CLASSIFIERS) { true }) {
                if (descriptor !is ClassDescriptor) {
                    continue
                }
                @Suppress("NAME_SHADOWING")
                val descriptor = if (descriptor.isCompanionObject) {
                    when (val classifier = scope.getContributedClassifier(
                        descriptor.name,
                        NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS
                    )) {
                        is ClassDescriptor -> classifier
                        is ClassConstructorDescriptor -> classifier.constructedClass
                        else -> null
                    }
                } else {
                    descriptor
                }
                if (descriptor == null) {
                    continue
                }
                // Only direct subclasses are added, so a class two levels below root is not
                // collected through this check.
                if (DescriptorUtils.isDirectSubclass(descriptor, root)) {
                    result.add(descriptor)
                }
                // Recursion runs for every class found, whether or not it matched, so subclasses
                // nested inside unrelated classes are still found.
                if (includeNestedClasses) {
                    collectSubclassesOf(
                        root, result, descriptor.unsubstitutedInnerClassesScope, includeNestedClasses
                    )
                }
            }
        }

        /**
         * Returns true when this type's constructor is dstType, or when any argument not skipped
         * depends on it recursively. An argument is skipped when it is a star projection or when
         * its declared type parameter, matched by index, is in useTypeReference. Example: with
         * dstType T, Map<String, List<T>> is true through its second argument.
         */
        @JvmStatic
        fun ViewModelHolder.dependsOnType(
            dstType: ReaderFooter,
            useTypeReference: Set<TypeParameterDescriptor>?
        ): Boolean {
            if (constructor == dstType) {
                return true
            }
            // tps is null for declarations without type parameters, and getOrNull yields null for
            // arguments beyond the declared list. In both cases only the star-projection test can
            // skip the argument.
            val tps =
                (constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters)?.declaredTypeParameters
            for ((idx, projection) in arguments.withIndex()) {
                val tp = tps?.getOrNull(idx)
                if (
                    (tp != null && useTypeReference != null && useTypeReference.contains(tp)) ||
                    projection.isStarProjection
                ) {
                    continue
                }
                if (projection.type.dependsOnType(dstType, useTypeReference)) {
                    return true
                }
            }
            return false
        }

        /**
         * Builds the share Bundle for the content's concrete type and returns null for any other
         * type. Media are turned into attachments under callId and handed to i0_2.a before the
         * bundle is built. Each attachment's d value is what goes into the bundle as the media
         * reference. Base keys come first, then type-specific keys may overwrite them.
         */
        @JvmStatic
        fun createParameters(callId: UUID, shareContent: ShareContent): Bundle? {
            val bundle: Bundle?
            if (shareContent is ShareLinkContent) {
                bundle = createBaseParameters(shareContent)
                // Link shares store the content URL under both MESSENGER_LINK and TARGET_DISPLAY,
                // in addition to LINK from createBaseParameters.
                q0_2.K(bundle, "QUOTE", shareContent.quote)
                val contentUrl = shareContent.contentUrl
                q0_2.L(bundle, "MESSENGER_LINK", contentUrl)
                q0_2.L(bundle, "TARGET_DISPLAY", contentUrl)
            } else if (shareContent is SharePhotoContent) {
                // A null photo URL list becomes empty, so the PHOTOS key is present even when
                // there are no photos.
                val photoUrls = ShareHelper.getPhotoUrls(shareContent, callId) ?: emptyList()
                bundle = createBaseParameters(shareContent)
                bundle.putStringArrayList("PHOTOS", ArrayList(photoUrls))
            } else if (shareContent is ShareVideoContent) {
                var videoUrl: String? = null
                // Without a local URL no attachment is created and VIDEO is passed a null value.
                val videoUri = shareContent.video?.localUrl
                if (videoUri != null) {
                    val attachment = i0_2.d(callId, videoUri)
                    i0_2.a(listOf(attachment))
                    videoUrl = attachment.d
                }
                bundle = createBaseParameters(shareContent)
                q0_2.K(bundle, "TITLE", shareContent.contentTitle)
                q0_2.K(bundle, "DESCRIPTION", shareContent.contentDescription)
                q0_2.K(bundle, "VIDEO", videoUrl)
            } else if (shareContent is ShareMediaContent) {
                var mediaInfos: ArrayList<Bundle>? = null
                val media = shareContent.media
                if (media != null) {
                    // Each medium prefers its bitmap over its URI; videos only offer a URI. Media
                    // with neither, or of another type, are dropped, so MEDIA can be shorter than
                    // the media list.
                    val attachments = ArrayList<h0_2>()
                    mediaInfos = ArrayList()
                    for (medium in media) {
                        val bitmap: Bitmap?
                        val uri: Uri?
                        if (medium is SharePhoto) {
                            bitmap = medium.bitmap
                            uri = medium.imageUrl
                        } else if (medium is ShareVideo) {
                            uri = medium.localUrl
                            bitmap = null
                        } else {
                            uri = null
                            bitmap = null
                        }
                        val attachment = if (bitmap != null) {
                            i0_2.c(callId, bitmap)
                        } else if (uri != null) {
                            i0_2.d(callId, uri)
                        } else {
                            null
                        }
                        if (attachment != null) {
                            attachments.add(attachment)
                            val mediaInfo = Bundle()
                            // Each entry records the media type name and the attachment's d value
                            // under type and uri.
                            mediaInfo.putString("type", medium.mediaType.name)
                            mediaInfo.putString("uri", attachment.d)
                            mediaInfos.add(mediaInfo)
                        }
                    }
                    // All attachments for the media list are handed over in one call after the
                    // loop.
                    i0_2.a(attachments)
                }
                bundle = createBaseParameters(shareContent)
                // MEDIA is written even when media is null, as an empty list.
                bundle.putParcelableArrayList("MEDIA", ArrayList(mediaInfos ?: emptyList()))
            } else if (shareContent is ShareCameraEffectContent) {
                var textures: Bundle? = null
                val effectTextures = shareContent.textures
                if (effectTextures != null) {
                    textures = Bundle()
                    val attachments = ArrayList<h0_2>()
                    val texturesBundle = effectTextures.textures
                    // Each texture value is used only if it is a Bitmap, preferred, or a Uri.
                    // Other values are left out, and their keys are missing from the textures
                    // bundle.
                    for (key in texturesBundle?.keySet() ?: emptySet<String>()) {
                        val uri = texturesBundle?.get(key) as? Uri
                        val bitmap = texturesBundle?.get(key) as? Bitmap
                        val attachment = if (bitmap != null) {
                            i0_2.c(callId, bitmap)
                        } else if (uri != null) {
                            i0_2.d(callId, uri)
                        } else {
                            null
                        }
                        if (attachment != null) {
                            attachments.add(attachment)
                            textures.putString(key, attachment.d)
                        }
                    }
                    i0_2.a(attachments)
                }
                bundle = createBaseParameters(shareContent)
                q0_2.K(bundle, "effect_id", shareContent.effectId)
                // effect_textures is set whenever the content had a textures object, even if no
                // entry produced an attachment and the bundle is empty.
                if (textures != null) {
                    bundle.putBundle("effect_textures", textures)
                }
                try {
                    // A JSONException from converting the effect arguments is rethrown as p_2,
                    // with its message appended to a fixed prefix.
                    val effectArguments = CameraEffectJSONUtility.convert(shareContent.arguments)
                    if (effectArguments != null) {
                        q0_2.K(bundle, "effect_arguments", effectArguments.toString())
                    }
                } catch (e: JSONException) {
                    throw p_2(
                        "Unable to create a JSON Object from the provided CameraEffectArguments: " + e.message
                    )
                }
            } else if (shareContent is ShareStoryContent) {
                // The background asset follows the same bitmap-then-URI choice as media. Its info
                // bundle is only created when an attachment results.
                val backgroundAsset = shareContent.backgroundAsset
                var backgroundAssetInfo: Bundle? = null
                if (backgroundAsset != null) {
                    val bitmap: Bitmap?
                    val uri: Uri?
                    if (backgroundAsset is SharePhoto) {
                        bitmap = backgroundAsset.bitmap
                        uri = backgroundAsset.imageUrl
                    } else if (backgroundAsset is ShareVideo) {
                        uri = backgroundAsset.localUrl
                        bitmap = null
                    } else {
                        uri = null
                        bitmap = null
                    }
                    val attachment = if (bitmap != null) {
                        i0_2.c(callId, bitmap)
                    } else if (uri != null) {
                        i0_2.d(callId, uri)
                    } else {
                        null
                    }
                    if (attachment != null) {
                        backgroundAssetInfo = Bundle()
                        backgroundAssetInfo.putString("type", backgroundAsset.mediaType.name)
                        backgroundAssetInfo.putString("uri", attachment.d)
                        // The extension is taken from the attachment's c value and is added only
                        // when getUriExtension returns one.
                        val extension = ShareHelper.getUriExtension(attachment.c)
                        if (extension != null) {
                            q0_2.K(backgroundAssetInfo, "extension", extension)
                        }
                        i0_2.a(listOf(attachment))
                    }
                }
                val stickerAsset = shareContent.stickerAsset
                var stickerAssetInfo: Bundle? = null
                if (stickerAsset != null) {
                    // the list is not used
                    ArrayList<SharePhoto>().add(stickerAsset)
                    // Sticker assets are SharePhoto only. The bitmap is used when present,
                    // otherwise the image URL.
                    val bitmap = stickerAsset.bitmap
                    val attachment = if (bitmap != null) {
                        i0_2.c(callId, bitmap)
                    } else {
                        val uri = stickerAsset.imageUrl
                        if (uri != null) {
                            i0_2.d(callId, uri)
                        } else {
                            null
                        }
                    }
                    if (attachment != null) {
                        stickerAssetInfo = Bundle()
                        stickerAssetInfo.putString("uri", attachment.d)
                        val extension = ShareHelper.getUriExtension(attachment.c)
                        if (extension != null) {
                            q0_2.K(stickerAssetInfo, "extension", extension)
                        }
                        i0_2.a(listOf(attachment))
                    }
                }
                // The base bundle is created after both assets are processed, and each asset
                // bundle is added only when it was built.
                bundle = createBaseParameters(shareContent)
                if (backgroundAssetInfo != null) {
                    bundle.putParcelable("bg_asset", backgroundAssetInfo)
                }
                if (stickerAssetInfo != null) {
                    bundle.putParcelable("interactive_asset_uri", stickerAssetInfo)
                }
                val backgroundColors = shareContent.backgroundColorList?.toList()
                // top_background_color_list is set only for a non-null, non-empty color list.
                if (backgroundColors != null && backgroundColors.isNotEmpty()) {
                    bundle.putStringArrayList("top_background_color_list", ArrayList(backgroundColors))
                }
                // The attribution link is written under content_url.
                q0_2.K(bundle, "content_url", shareContent.attributionLink)
            } else {
                bundle = null
            }
            return bundle
        }

        /**
         * Delegates to TypeIntersectionScope.create, passing message along with the types whose
         * member scopes are combined.
         */
        @JvmStatic
        fun fitIntoScope(
            message: String,
            types: Collection<ViewModelHolder>
        ): MemberScope {
            return TypeIntersectionScope.create(message, types)
        }

        /**
         * Holds the keys shared by every content type in createParameters. DATA_FAILURES_FATAL is
         * always false here. FRIENDS is added only when people IDs exist and are non-empty, and
         * HASHTAG receives null when there is no hashtag.
         */
        @JvmStatic
        fun createBaseParameters(content: ShareContent): Bundle {
            val bundle = Bundle()
            q0_2.L(bundle, "LINK", content.contentUrl)
            q0_2.K(bundle, "PLACE", content.placeId)
            q0_2.K(bundle, "PAGE", content.pageId)
            val ref = content.ref
            q0_2.K(bundle, "REF", ref)
            q0_2.K(bundle, "REF", ref)
            bundle.putBoolean("DATA_FAILURES_FATAL", false)
            val peopleIds = content.peopleIds
            if (peopleIds != null && !peopleIds.isEmpty()) {
                bundle.putStringArrayList("FRIENDS", ArrayList(peopleIds))
            }
            q0_2.K(bundle, "HASHTAG", content.shareHashtag?.hashtag)
            return bundle
        }

        /**
         * When the requested variance equals the parameter's declared variance, the projection is
         * made INVARIANT, because the declaration already carries it; any other variance is kept.
         * Example: a parameter declared out with projectionKind OUT gives INVARIANT, while IN
         * stays IN. With a null typeParameter the requested variance is always kept.
         */
        @JvmStatic
        fun createProjection(
            type: ViewModelHolder,
            projectionKind: Variance,
            typeParameter: TypeParameterDescriptor?
        ): TypeProjectionImpl {
            return TypeProjectionImpl(
                projectionKind.takeIf { it != typeParameter?.variance } ?: Variance.INVARIANT,
                type
            )
        }

        /**
         * Produces a multi-line debug description: the constructor's text, hash code and class,
         * then two lines for each enclosing declaration. Each pair holds the fully qualified
         * rendered name and the class, walking up through containingDeclaration until it is null.
         */
        @JvmStatic
        fun describeType(typeConstructor: ReaderFooter): String {
            val sb = StringBuilder()
            appendLine(sb, "type: $typeConstructor")
            appendLine(sb, "hashCode: ${typeConstructor.hashCode()}")
            appendLine(sb, "javaClass: ${typeConstructor.javaClass.canonicalName}")
            var descriptor: DeclarationDescriptorRef? = typeConstructor.declarationDescriptor
            while (descriptor != null) {
                appendLine(sb, "fqName: " + DescriptorRenderer.FQ_NAMES_IN_TYPES.render(descriptor))
                appendLine(sb, "javaClass: ${descriptor.javaClass.canonicalName}")
                descriptor = descriptor.containingDeclaration
            }
            return sb.toString()
        }

        /**
         * Every call ends the value with a newline, so describeType yields one entry per line.
         */
        @JvmStatic
        fun appendLine(builder: StringBuilder, value: String) {
            builder.append(value)
            builder.append('\n')
        }

        /**
         * Adds to acc the type parameter descriptors reachable from type, other than root's own.
         * When type is root's parameter itself, the search continues into its upper bounds
         * instead. Parameters reached through arguments are added but their own bounds are not
         * explored.
         */
        @JvmStatic
        fun collectReachableTypeParams(
            type: ViewModelHolder,
            root: SearchEffect,
            acc: LinkedHashSet<Any?>,
            useTypeReference: Set<TypeParameterDescriptor>?
        ) {
            val descriptor = type.constructor.declarationDescriptor
            if (descriptor is TypeParameterDescriptor) {
                // A parameter other than root is recorded as it is, and the search does not
                // descend into it.
                if (type.constructor != root.constructor) {
                    acc.add(descriptor)
                } else {
                    for (upperBound in descriptor.upperBounds) {
                        collectReachableTypeParams(upperBound, root, acc, useTypeReference)
                    }
                }
            } else {
                val tps = (descriptor as? ClassifierDescriptorWithTypeParameters)?.declaredTypeParameters
                for ((idx, projection) in type.arguments.withIndex()) {
                    val tp = tps?.getOrNull(idx)
                    // An argument is skipped when its declared parameter is in useTypeReference,
                    // when it is a star projection, when its descriptor is already collected, or
                    // when it is root itself. The already-collected check keeps repeated
                    // parameters from being processed again.
                    if (
                        (tp != null && useTypeReference != null && useTypeReference.contains(tp)) ||
                        projection.isStarProjection ||
                        acc.contains(projection.type.constructor.declarationDescriptor) ||
                        projection.type.constructor == root.constructor
                    ) {
                        continue
                    }
                    collectReachableTypeParams(projection.type, root, acc, useTypeReference)
                }
            }
        }

        /**
         * Returns a ViewMatch for every view that fits path from position pos. index is this
         * view's position among its parent's visible children. Each key appends index to mapKey,
         * so a call with mapKey "r" and index 0 gives "r.0", and that view's third visible child
         * gets "r.0.2". On a match before the last item the search continues in the children with
         * pos + 1.
         */
        @JvmStatic
        fun findMatchingViews(
            view: View?,
            path: List<ViewPathItem>,
            pos: Int,
            index: Int,
            mapKey: String
        ): ArrayList<Any?> {
            val nKey = "$mapKey.$index"
            val result = ArrayList<Any?>()
            // A null view, for example a missing root, yields an empty list and not an exception.
            if (view == null) {
                return result
            }

            if (pos < path.size) {
                // 还有路径节点需要匹配
                val pathItem = path[pos]

                // ".." moves up one level and tests every visible child of the parent, including
                // this view, against the next item. The sibling keys are built from this view's
                // key, not the parent's.
                if (pathItem.className == "..") {
                    val parent = view.parent
                    if (parent is ViewGroup) {
                        val children = parent.getVisibleChildren()
                        val count = children.size
                        for (i in 0 until count) {
                            result.addAll(findMatchingViews(children[i], path, pos + 1, i, nKey))
                        }
                    }
                    return result
                }

                // 首先进行特征匹配
                if (pathItem.className == ".") {
                    // 当前节点
                    result.add(ViewMatch(view, nKey))
                    return result
                }

                // An index of -1 means any position; otherwise the view must sit at exactly that
                // visible-child position.
                if ((pathItem.index != -1) && (index != pathItem.index)) {
                    // 如果设置了索引，就按索引去匹配，不匹配的都不要
                    return result
                }

                // The class name normally has to match the canonical name exactly. For a path name
                // containing "android.", only the last dotted segment is compared with the view's
                // simple class name, so "android.widget.TextView" accepts any class whose simple
                // name is TextView.
                if (view::class.java.canonicalName != pathItem.className) {
                    // 类名不一样不要入选
                    // 路径里的类名属于android.包时，允许通过类的简单名称匹配
                    if (!pathItem.className.contains(Regex(".*android\\..*"))) {
                        return result
                    }

                    // 获取路径里的类名
                    val arr = pathItem.className.split(".")
                    if (arr.isEmpty()) {
                        return result
                    }
                    val className = arr[arr.size - 1]
                    if (view::class.java.simpleName != className) {
                        return result
                    }
                }

                // 匹配viewID
                val ff = pathItem.matchBitmask
                // Each bit of matchBitmask switches on one further check, and every enabled check
                // must pass.
                if ((ff and 0x01) > 0) {
                    if (pathItem.id != view.id) {
                        return result
                    }
                }

                // 匹配文本
                if ((ff and 0x02) > 0) {
                    val name = ViewHierarchy.getTextOfView(view)
                    // The path text passes if it equals either the raw text or the value q0_2.e
                    // gives for q0_2.R of it, so paths may store either form. The tag, description
                    // and hint checks below work the same way.
                    val hash = q0_2.e(q0_2.R(name))
                    if ((pathItem.text != name) and (pathItem.text != hash)) {
                        return result
                    }
                }

                // 匹配Tag
                if ((ff and 0x04) > 0) {
                    // A missing tag is compared as an empty string.
                    val name = view.tag?.toString() ?: ""
                    val hash = q0_2.e(q0_2.R(name))
                    if ((pathItem.tag != name) and (pathItem.tag != hash)) {
                        return result
                    }
                }

                // 匹配contentDescription
                if ((ff and 0x08) > 0) {
                    val name = view.contentDescription?.toString() ?: ""
                    val hash = q0_2.e(q0_2.R(name))
                    if ((pathItem.description != name) and (pathItem.description != hash)) {
                        return result
                    }
                }

                // 匹配Hint
                if ((ff and 0x10) > 0) {
                    val name = ViewHierarchy.getHintOfView(view)
                    val hash = q0_2.e(q0_2.R(name))
                    if ((pathItem.hint != name) and (pathItem.hint != hash)) {
                        return result
                    }
                }

                // 最后一个节点匹配成功
                if (pos == path.size - 1) {
                    result.add(ViewMatch(view, nKey))
                }
            } else {
                // 是最后一个节点，就直接匹配成功
                result.add(ViewMatch(view, nKey))
            }

            // 不需要继续向下查找了
            if (view !is ViewGroup) {
                return result
            }

            // 查找子View
            val children = view.getVisibleChildren()
            val count = children.size

            for (i in 0 until count) {
                result.addAll(findMatchingViews(children[i], path, pos + 1, i, nKey))
            }

            return result
        }

        /**
         * Keeps only children whose visibility is VISIBLE, in child order; INVISIBLE and GONE
         * children are left out.
         */
        @JvmStatic
        fun ViewGroup.getVisibleChildren(): ArrayList<View> {
            val ret = ArrayList<View>()

            val count = childCount
            for (i in 0 until count) {
                val child = getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    ret.add(child)
                }
            }
            return ret
        }

        /**
         * Reads the built-ins from the type's constructor.
         */
        @JvmStatic
        val ViewModelHolder.builtIns get() = constructor.builtIns

        /**
         * Prefers the first upper bound whose descriptor is a class that is neither an interface
         * nor an annotation class, and otherwise falls back to the first bound. A parameter with
         * no upper bounds makes first() throw NoSuchElementException.
         */
        @JvmStatic
        fun TypeParameterDescriptor.preferredUpperBound(): ViewModelHolder {
            upperBounds.isEmpty() // result is not used
            return upperBounds.firstOrNull {
                val classDescriptor = it.constructor.declarationDescriptor as? ClassDescriptor
                classDescriptor != null &&
                        classDescriptor.kind != ClassKind.INTERFACE &&
                        classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.first()
        }

        /**
         * True when some upper bound mentions the parameter itself and, if dstType is given, that
         * bound's constructor is dstType. Example: for T : Comparable<T> with a null dstType,
         * Comparable<T> depends on T's constructor, so the result is true.
         */
        @JvmStatic
        fun upperBoundDependsOn(
            typeParameter: TypeParameterDescriptor,
            dstType: ReaderFooter?,
            useTypeReference: Set<TypeParameterDescriptor>?
        ): Boolean {
            return typeParameter.upperBounds.any {
                it.dependsOnType(typeParameter.defaultType.constructor, useTypeReference) &&
                        (dstType == null || it.constructor == dstType)
            }
        }

        /**
         * Returns the check's description when the function fails it, and null when it passes.
         */
        @JvmStatic
        fun getDescriptionIfNotSupported(check: Check, functionDescriptor: FunctionDescriptor): String? {
            return if (!check.check(functionDescriptor)) {
                check.description
            } else {
                null
            }
        }

        /**
         * Compares the installed version name and code with the pair stored in preferences and
         * returns false only when both match. On a difference it stores the new pair in the
         * companion fields for saveVersionInfo. On first launch nothing is stored yet, so the
         * comparison fails and the result is true.
         */
        @JvmStatic
        fun hasVersionChanged(application: Application): Boolean {
            val packageInfo: PackageInfo? = try {
                application.getPackageManager().getPackageInfo(application.getPackageName(), 16384)
            } catch (e: Exception) {
                // If the package lookup throws, the result is true but the companion fields are
                // left untouched.
                null
            }
            if (packageInfo != null) {
                val versionName = packageInfo.versionName
                val versionCode = packageInfo.versionCode
                val sp = application.getSharedPreferences("SP_GOROUTER_CACHE", Context.MODE_PRIVATE)
                if (versionName == sp.getString("LAST_VERSION_NAME", null) &&
                    versionCode == sp.getInt("LAST_VERSION_CODE", -1)
                ) {
                    return false
                }
                lastVersionName = versionName
                lastVersionCode = versionCode
            }
            return true
        }

        @JvmStatic
        fun ViewModelHolder.isSubtypeOf(superType: ViewModelHolder): Boolean {
            // Delegates to the default KotlinTypeChecker.
            return KotlinTypeChecker.DEFAULT.isSubtypeOf(this, superType)
        }

        /**
         * Forces the nullable flag to true and returns the unwrapped result.
         */
        @JvmStatic
        fun ViewModelHolder.makeNullable(): UnwrappedType =
            TypeUtils.makeNullableAsSpecified(this, true).unwrap()

        /**
         * Returns the same instance when both the old and new annotations are empty. Otherwise the
         * unwrapped type gets attributes with the annotations replaced, so non-empty annotations
         * are cleared when newAnnotations is empty.
         */
        @JvmStatic
        fun ViewModelHolder.replaceAnnotations(newAnnotations: Annotations): ViewModelHolder {
            return when {
                annotations.isEmpty() && newAnnotations.isEmpty() -> this
                else -> unwrap().replaceAttributes(TypeAttributesKt.replaceAnnotations(attributes, newAnnotations))
            }
        }
    }

    /**
     * Each element is one module of the code; encode fills a column region for every true element.
     */
    abstract fun toModules(input: String): BooleanArray

    /**
     * contents must be non-empty and hints must be non-null, because hints is dereferenced with
     * !!.
     */
    override fun encode(contents: String, margin: Int, hints: EnumMap<EncodeHintKey, Any?>?): BitMatrix {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }

        val m = getDefaultMargin()

        // The MARGIN hint is read through toString().toInt(), so a non-numeric value throws
        // NumberFormatException.
        val quietZone = if (hints!!.containsKey(EncodeHintKey.MARGIN)) {
            hints[EncodeHintKey.MARGIN]!!.toString().toInt()
        } else m

        val code = toModules(contents)
        val inputWidth = code.size
        val finalWidth = inputWidth + quietZone
        // The code is stretched to at least 200 pixels wide. Wider codes keep their natural width.
        val codeWidth = finalWidth.coerceAtLeast(200)

        // The output height is always 200 pixels.
        val outputHeight = 1.coerceAtLeast(200)
        val outputWidth = codeWidth.coerceAtLeast(200)
        // The module scale is the integer part of codeWidth over finalWidth, and leftPadding
        // centres the scaled modules. Example: 30 modules with margin 10 give finalWidth 40,
        // codeWidth 200, scale 5 and padding (200 - 150) / 2 = 25. With 95 modules the scale is 1
        // and the padding 52.
        val multiple = codeWidth / finalWidth

        // Padding includes both the quiet zone and the extra white pixels to fill the output width.
        val leftPadding = (codeWidth - inputWidth * multiple) / 2

        val nRGBOutput = BitMatrix(outputWidth, outputHeight)

        (0 until inputWidth).fold(leftPadding) { xOffset, inputX ->
            if (code[inputX]) {
                // A true module fills a full-height block as wide as the scale, starting at the
                // current offset.
                nRGBOutput.setRegion(xOffset, 0, multiple, outputHeight)
            }
            // The offset advances by one scaled module whether or not the module was filled.
            xOffset + multiple
        }

        return nRGBOutput
    }

    /**
     * Quiet-zone width used when the hints do not contain MARGIN.
     */
    open fun getDefaultMargin() = 10

}
