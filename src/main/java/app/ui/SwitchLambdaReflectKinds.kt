// Kinds 9 to 12, 21 and 22 of app.ui.SwitchLambda (app/ui/SwitchLambda.kt), moved here unchanged:
// they are copies of kotlin-reflect's own internal lambdas (class lookup, enum entries, nullability
// qualifiers, signature parts), which touch members that the library keeps private. The served
// kotlin-reflect runs its own copies, so this file stays out of the build (README, left out).
package app.ui

import annotating.AnnotationResolution
import annotations.AnnotationEntity
import annotations.AnnotationTargets
import binaryclass.LoadedClassFactory
import builtins.AnnotationNames
import builtins.BuiltInTypes
import decoding.DecodingComponents
import deserialized.DeserializedClassEntity
import deserialized.LazyAnnotations
import descriptors.ClassEntity
import descriptors.SourceElements
import entities.EnumEntryClass
import entities.PropertyEntity
import errors.NoMatchingBranchException
import javaannotations.ExternalAnnotation
import javaload.AnnotationArguments
import javaload.ClassLookupRequest
import javaload.TypePosition
import javamodel.ClassRefs
import javamodel.JavaFieldModel
import lazyjava.ClassRequest
import lazyjava.Found
import lazyjava.JavaAnnotation
import lazyjava.JavaClassEntity
import lazyjava.JavaMemberScope
import lazyjava.JavaPackageScope
import lazyjava.NotFound
import lazyjava.ScopeTask
import lazyjava.SyntheticClass
import lists.ListFunctions
import lists.ListOperations
import loading.ClassLoading
import lookup.FoundBinaryClass
import metadata.HeaderKind
import names.ClassRef
import names.Identifier
import naming.DescriptorNames
import nullability.IndexedQualifiers
import nullability.QualifierContext
import nullability.Qualifiers
import nullability.TypeComponent
import protos.EntryProto
import reflectjava.LoadedBinaryClass
import resolution.ResolverComponents
import resolution.ResolverContext
import results.LookupResult
import storage.LazyValue
import synthetic.SyntheticPartsProvider
import tasks.AnnotationTask
import types.SimpleTypeEntity
import versioning.VersionSupport

/* when (selector) { */
            9 -> {
                // Kind 9 answers a name lookup: p0 is the name, the receiver is a property entity,
                // and items is the Java member scope to search.
                val name = p0 as Identifier
                val thisDescriptor = this.receiver as PropertyEntity
                // If the receiver property has the requested name, the answer is just that
                // property as a one-element list. Any other name yields the scope's inherited
                // accessors of that name followed by its declared ones, so inherited entries come
                // first.
                return if (thisDescriptor.getName() == name) {
                    (ListFunctions.singletonOf(thisDescriptor) as Collection<*>)}
                else {
                    val declaredFields = JavaMemberScope.declaredAccessors(this.items as JavaMemberScope, name)
                    ListOperations.concat(JavaMemberScope.inheritedAccessors(this.items as JavaMemberScope, name), declaredFields) }
            }
            10 -> {
                // Kind 10 resolves a class name inside a Java member scope. It tries three sources
                // in turn: the scope's nested class names, then its generated class names, then
                // its enum fields. A name found in none of them gives null.
                val name = p0 as Identifier
                val thisDescriptor = this.receiver as JavaMemberScope
                val context = this.items as ResolverContext
                val owner = thisDescriptor.owner

                return if (name in (thisDescriptor.nestedClassNames.invoke() as Set<*>)) {
                    val components = context.components as ResolverComponents
                    // The nested class is looked up by the owner's class ref extended with the
                    // name. classRefOf must not return null here, or the !! throws. If the finder
                    // misses, the result is null rather than an entity.
                    val nestedClassRef = DescriptorNames.classRefOf(owner)!!.nested(name)
                    val foundClass = components.classFinder.findClass(
                        ClassLookupRequest(nestedClassRef, thisDescriptor.sourceClass, 2)
                    )
                    foundClass?.let {
                        JavaClassEntity(context, owner, it, null).also {
                            (context.components as ResolverComponents).classesTracker.javaClass
                        }
                    }
                } else if (name in (thisDescriptor.generatedClassNames.invoke() as Set<*>)) {
                    // The synthetic-parts provider fills this builder with every generated class
                    // of that name under the owner.
                    val fileClasses = ListFunctions.newBuilder()
                    ((context.components as ResolverComponents).syntheticParts as SyntheticPartsProvider).collectNestedClasses(
                        context, owner,
                        name, fileClasses
                    )
                    val generated = ListFunctions.build(fileClasses)
                    // Zero generated classes gives null, and exactly one gives that class. Two or
                    // more with the same name are treated as an error and throw.
                    when (generated.count()) {
                        0 -> null
                        1 -> ListOperations.single(generated) as ClassEntity
                        else -> error("Multiple classes with same name are generated: $generated")
                    }
                } else {
                    // An enum field with this name becomes an enum entry class. Its value is held
                    // in a lazy value made from a scope task, and its annotations are resolved
                    // from the field.
                    val field = (thisDescriptor.enumFields.invoke() as Map<*, *>)[name] as JavaFieldModel?
                    field?.let {
                        val enumValue = (context.components as ResolverComponents).storage.lazyValue(
                            ScopeTask(thisDescriptor, 2)
                        )
                        val components = context.components as ResolverComponents
                        EnumEntryClass.create(
                            components.storage,
                            thisDescriptor.owner,
                            name,
                            enumValue,
                            AnnotationResolution.resolve(context, it),
                            components.sourceFactory.sourceOf(it)
                        )
                    }
                }
            }
            11 -> {
                // Kind 11 finds a class in a Java package scope by the requested name, first
                // through its compiled binary form, then through its source.
                val request = p0 as ClassRequest
                val thisDescriptor = this.receiver as JavaPackageScope

                val classRef = ClassRef(thisDescriptor.ownerFragment.fqName, request.name)
                val context = this.items as ResolverContext
                val scopeContext = thisDescriptor.context
                val components = context.components as ResolverComponents
                var sourceClass = request.sourceClass

                // When the request names a source class, the binary is loaded through the finder's
                // class loader by that class's full name. Without one, the finder searches by the
                // package's class ref and the configured version. A class that fails to load, or a
                // load that gives no binary, leaves found null.
                val found: FoundBinaryClass?
                if (sourceClass != null) {
                    VersionSupport.versionOf((scopeContext.components as ResolverComponents).classResolver.components().configuration)
                    val finder = components.binaryClassFinder
                    finder.javaClass
                    val className = sourceClass.fqName().asText()
                    val loadedClass = ClassLoading.tryLoad(finder.classLoader, className)
                    found = if (loadedClass != null) {
                        val binaryClass = LoadedClassFactory.create(loadedClass)
                        if (binaryClass != null) FoundBinaryClass(binaryClass) else null
                    } else {
                        null
                    }
                } else {
                    val version = VersionSupport.versionOf((scopeContext.components as ResolverComponents).classResolver.components().configuration)
                    found = components.binaryClassFinder.find(classRef, version)
                }
                val binaryClass = if (found != null) found.binaryClass as LoadedBinaryClass? else null
                // The binary's class ref, when there is one, decides below whether the binary form
                // may be used at all. With no binary, the lookup goes straight to the source
                // fallback.
                val binaryClassRef = if (binaryClass != null) ClassRefs.forClass(binaryClass.klass) else null

                // The entity stays null unless one of the branches below sets it. A binary for a
                // nested or local class skips both the binary path and the source path, so the
                // result is null.
                var entity: ClassEntity? = null
                // Only top-level, non-local classes are looked up through their binary form
                if (binaryClassRef == null || binaryClassRef.relativeName.parent().isRoot() && !binaryClassRef.isLocal) {
                    var lookup: LookupResult = NotFound.instance
                    if (binaryClass != null) {
                        // A binary whose header is of class kind is read and deserialized. It
                        // counts as found only if both its class data and the deserialized entity
                        // are present. Any other header kind marks the class as synthetic, which
                        // leaves the entity null.
                        if (binaryClass.header.kind as HeaderKind == HeaderKind.CLASS) {
                            val resolver = (scopeContext.components as ResolverComponents).classResolver
                            resolver.javaClass
                            val classData = resolver.readClassData(binaryClass)
                            val deserialized = if (classData == null) {
                                null
                            } else {
                                resolver.components().deserializer.deserialize(ClassRefs.forClass(binaryClass.klass), classData)
                            }
                            if (deserialized != null) {
                                lookup = Found(deserialized)
                            }
                        } else {
                            lookup = SyntheticClass.instance
                        }
                    }
                    if (lookup is Found) {
                        entity = lookup.entity
                    } else if (lookup !is SyntheticClass) {
                        // Only a NotFound result may reach the source fallback; a lookup result of
                        // any other type throws.
                        if (lookup !is NotFound) {
                            throw NoMatchingBranchException(0)
                        }
                        // The class finder is asked only when the request carried no source class.
                        if (sourceClass == null) {
                            sourceClass = components.classFinder.findClass(ClassLookupRequest(classRef, null, 4))
                        }
                        val resolvedClass = sourceClass
                        val fqName = resolvedClass?.fqName()
                        if (resolvedClass != null && fqName != null && !fqName.isRoot()) {
                            val ownerFragment = thisDescriptor.ownerFragment
                            // The source class becomes an entity only when it sits directly in
                            // this package: its full name is not the root, and its parent equals
                            // the package's own name.
                            if (fqName.parent() == ownerFragment.fqName) {
                                entity = JavaClassEntity(context, ownerFragment, resolvedClass, null).also {
                                    components.classesTracker.javaClass
                                }
                            }
                        }
                    }
                }
                return entity
            }
            12 -> {
                // Kind 12 builds an enum entry of a deserialized class. The name is looked up in
                // the receiver's map, and a name with no entry gives null.
                val name = p0 as Identifier
                val thisDescriptor = this.receiver as com.google.firebase.messaging.m_2
                return ((thisDescriptor.c as LinkedHashMap<*, *>)[name] as EntryProto?)?.let {
                        field ->
                    val classEntity = this.items as DeserializedClassEntity
                    // The entry shares the receiver's lazy value and reads its annotations lazily
                    // through an annotation task of kind 6 on the class and its proto. It has no
                    // source element.
                    EnumEntryClass.create(
                        (classEntity.context.components as DecodingComponents).storage,
                        classEntity,
                        name,
                        thisDescriptor.f as LazyValue,
                        LazyAnnotations((classEntity.context.components as DecodingComponents).storage, AnnotationTask(6, classEntity, field)),
                        SourceElements.none
                    )
                }
            }
            21 -> {
                // Kind 21 picks the qualifiers for a type index.
                val index = (p0 as Number).toInt()
                // The receiver's entry for the index is used first. A null receiver or a null
                // entry falls back to the items array, and an index outside that array gives
                // Qualifiers.none. For example, with three entries, index 3 gives none and index 2
                // gives the last one.
                return (this.receiver as IndexedQualifiers?)?.let{
                    it.byIndex[index] as Qualifiers? } ?: run {
                    if (index >=0 && index <= (this.items as Array<Qualifiers>).size - 1) { (this.items as Array<Qualifiers>)[index] }else{Qualifiers.none}
                }
            }
            22 -> {
                // Kind 22 tells whether the annotation p0 applies to the type component in items,
                // in the qualifier context of the receiver.
                val typeComponent = this.items as TypeComponent
                val typeAttr = this.receiver as QualifierContext
                val annotation = p0 as AnnotationEntity
                if (annotation is ExternalAnnotation) {
                    annotation.javaClass
                }
                val context = typeAttr.context
                // A Java annotation applies at once when it is type-use, or when the type sits in
                // type-parameter bounds.
                if (annotation is JavaAnnotation) {
                    (context.components as ResolverComponents).settings.javaClass
                    if (annotation.isTypeUse) {
                        return true
                    }
                    if (typeAttr.position == TypePosition.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                val type = typeComponent.type
                // Otherwise, the annotation can still apply only to a type whose classifier has a
                // built-in type kind. The type must be a simple type entity, or the cast throws.
                if (type != null) {
                    val simpleType = type as SimpleTypeEntity
                    BuiltInTypes.primaryName
                    val classifier = simpleType.constructorOf().classifier()
                    if (classifier != null && BuiltInTypes.typeKindOf(classifier) != null) {
                        (context.components as ResolverComponents).qualifierResolver.javaClass
                        // Such a type takes the annotation when its target argument lists "TYPE".
                        // No target argument, or one without that entry, ends in false.
                        val targetValue = AnnotationArguments.valueOf(annotation, AnnotationNames.target)
                        if (targetValue != null) {
                            val targets = AnnotationArguments.stringsOf(targetValue, false)
                            for (target in targets) {
                                AnnotationTargets.targetsByName
                                if (target == "TYPE") {
                                    (context.components as ResolverComponents).settings.javaClass
                                    return true
                                }
                            }
                        }
                    }
                }
                return false
            }
/* } */
