/*
 * Holds four captured values that each method casts to its own types. apply runs a raw SQL query
 * on a SQLiteDatabase and builds ClientMetrics from the cursor. get writes a batch of mutations
 * into a LocalStore, adding base-value patches and saving overlays. onCompleteTask completes a
 * first-user task once and queues every later user. An instance works only with the method its
 * constructor values were chosen for; any other method fails on its casts.
 */
package transport.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.tasks.FirestoreTaskRunnable;
import client.FirestoreClient;
import credentials.User;
import local.LocalDocuments;
import local.LocalStore;
import local.OverlayedDocument;
import local.WriteResult;
import metrics.ClientMetrics;
import model.Document;
import model.DocumentKey;
import model.MutableDocument;
import model.ObjectValue;
import model.SnapshotVersion;
import mutation.FieldMask;
import mutation.FieldTransform;
import mutation.Mutation;
import mutation.MutationBatch;
import mutation.Overlay;
import mutation.PatchMutation;
import mutation.Precondition;
import tasks.TaskSource;
import time.Timestamp;
import util.AsyncQueue;
import util.Listener;
import util.Supplier;
import values.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

// Each method reads the captured values in the fields as its own types.
public final class QueryTask implements
        EventDatabase.Function, Listener,
        Supplier {
    public final Object owner;
    public final Object transportContext;
    public final Object trasportPorts;
    public final Object logger;

    public QueryTask(Object owner, Object transportContext, Object trasportPorts, Object logger) {
        this.owner = owner;
        this.transportContext = transportContext;
        this.trasportPorts = trasportPorts;
        this.logger = logger;
    }

    @Override
    public final Object apply(Object o) {
        EventDatabase eventDatabase = (EventDatabase)this.owner;
        String str = (String)this.transportContext;
        Map map = (Map)this.trasportPorts;
        ClientMetrics.Builder builder = (ClientMetrics.Builder)this.logger;
        SQLiteDatabase database = (SQLiteDatabase)o;
        Objects.requireNonNull(eventDatabase);
        // The SQL comes from transportContext and takes no bind arguments. The map and builder go
        // to a CursorHandler of kind 2, and the result of withCursor is cast to ClientMetrics.
        Cursor rawQuery = database.rawQuery(str, new String[0]);
        return (ClientMetrics)EventDatabase.withCursor(rawQuery, new CursorHandler(eventDatabase, map, builder, 2));
    }

    @Override
    public final Object get() {
        LocalStore localStore = (LocalStore) this.owner;
        Set set = (Set) this.transportContext;
        List list = (List) this.trasportPorts;
        Timestamp timestamp = (Timestamp) this.logger;
        Map<DocumentKey, MutableDocument> documents = localStore.remoteDocuments.getAll(set);
        HashSet hashSet = new HashSet();
        for (Map.Entry<DocumentKey, MutableDocument> entry : documents.entrySet()) {
            // Keys whose remote entry is not a found document are remembered, so their overlay is
            // later computed without a field mask.
            if (!entry.getValue().isFoundDocument()) {
                hashSet.add(entry.getKey());
            }
        }

        LocalDocuments localDocuments = localStore.localDocuments;
        Objects.requireNonNull(localDocuments);
        HashMap<DocumentKey, Overlay> overlays = new HashMap<>();
        localDocuments.loadOverlays(overlays, documents.keySet());
        // Views combine each remote document with its saved overlay. They are looked up by
        // mutation key below, so set must contain every mutation key or the lookup gives null.
        Map<DocumentKey, OverlayedDocument> views = localDocuments.computeViews(documents, overlays, new HashSet<>());
        ArrayList<Mutation> arrayList = new ArrayList<>();
        for (Mutation mutation : (List<Mutation>) list) {
            DocumentKey key = mutation.key;
            Document document = ((OverlayedDocument) ((HashMap) views).get(key)).document;
            ObjectValue baseValue = null;
            // Each field transform derives a base value from the current local value, and fields
            // whose computeBase returns null are left out. The ObjectValue is created only for the
            // first non-null base, so a mutation with two transforms where one base is null yields
            // a patch on one field.
            for (FieldTransform transform : mutation.fieldTransforms) {
                Value current = document.getField(transform.fieldPath);
                Value base = transform.operation.computeBase(current);
                if (base != null) {
                    if (baseValue == null) {
                        baseValue = new ObjectValue();
                    }
                    baseValue.set(transform.fieldPath, base);
                }
            }
            if (baseValue != null) {
                // The patch's field mask lists exactly the fields that got a base value.
                arrayList.add(new PatchMutation(mutation.key, baseValue, baseValue.extractFieldMask(baseValue.toMapValue().getFields()), new Precondition(null, Boolean.TRUE), new ArrayList<>()));
            }
        }

        // The base patches and the caller's mutations are stored together in one batch stamped
        // with timestamp.
        MutationBatch batch = localStore.mutationQueue.addBatch(timestamp, arrayList, list);
        Objects.requireNonNull(batch);
        HashMap<DocumentKey, Mutation> overlayMutations = new HashMap<>();
        for (DocumentKey key : batch.getKeys()) {
            HashMap viewMap = (HashMap) views;
            MutableDocument document = (MutableDocument) ((OverlayedDocument) viewMap.get(key)).document;
            // Applying the batch to the local view returns the changed fields. These become the
            // overlay mask unless the document was missing remotely.
            FieldMask mask = batch.applyToLocalView(document, ((OverlayedDocument) viewMap.get(key)).mutatedFields);
            if (hashSet.contains(key)) {
                mask = null;
            }

            Mutation overlay = Mutation.calculateOverlay(document, mask);
            if (overlay != null) {
                overlayMutations.put(key, overlay);
            }

            // Documents still not found after the batch get a read time of NONE.
            if (!document.isFoundDocument()) {
                document.setReadTime(SnapshotVersion.NONE);
            }
        }

        // Overlays are saved under the batch id. The result pairs that id with the view map whose
        // documents the batch was applied to.
        localStore.documentOverlays.saveOverlays(batch.batchId, overlayMutations);
        return WriteResult.create(batch.batchId, views);
    }

    @Override
    public final void onCompleteTask(Object o) {
        FirestoreClient client = (FirestoreClient) this.owner;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.transportContext;
        TaskSource source = (TaskSource) this.trasportPorts;
        AsyncQueue queue = (AsyncQueue) this.logger;
        User user = (User) o;
        Objects.requireNonNull(client);
        // compareAndSet lets exactly one call, even across threads, complete the first-user task,
        // which must not be complete yet. Every later user is enqueued as a FirestoreTaskRunnable
        // of kind 2.
        if (atomicBoolean.compareAndSet(false, true)) {
            com.bumptech.glide.f_2.checkTrue(!source.task.isComplete(), "Already fulfilled first user task");
            source.setResult(user);
        } else {
            queue.enqueue(new FirestoreTaskRunnable(client, user, 2));
        }

    }
}
