/*
 * Flushes the offline signal store in one database callback. Every stored serialized entry is
 * parsed and combined with the package name, device model, request counters, a current timestamp
 * and the last success time into one SignalBatch. That batch is posted on the host's event bus,
 * followed by an upload request and a log event. Only then are all stored rows deleted and the
 * failed and total counters reset to zero. The builder is copy-on-write, so every field edit is
 * preceded by the same built-flag guard.
 */
package com;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;

public final class OfflineSignalsFlusher implements DbCallable {

  public final OfflineSignalHost host;

  public OfflineSignalsFlusher(OfflineSignalHost host) {
    this.host = host;
  }

  @Override
  public final Object apply(Object obj) {
    // The argument must be a SQLiteDatabase, and every read, update and delete below runs on it.
    SQLiteDatabase writableDatabase = (SQLiteDatabase) obj;

    OfflineSignalHost host = this.host;
    // A null host throws NullPointerException before the database is touched.
    if (host == null) {
      throw null;
    }
    ArrayList parsedEntries = new ArrayList();

    Cursor cursor = writableDatabase.
        query("offline_signal_contents",
            new String[]{"serialized_proto_data"},
            null, null, null, null, null);
    // A row that fails to parse is logged and skipped, yet it is still deleted in the cleanup at
    // the end.
    while (cursor.moveToNext()) {
      byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_proto_data"));
      try {
        SignalBatch.SignalEntry entry = (SignalBatch.SignalEntry)
            ProtoMessage.parsePartialFrom(SignalBatch.SignalEntry.defaultInstance,
                blob, blob.length, ProtoRegistry.getEmptyRegistry());
        ProtoMessage.checkInitialized(entry);
        parsedEntries.add(entry);
      } catch (ProtoParseException e) {
        Checks.logError("Unable to deserialize proto from offline signals database:");
        Checks.logError(e.getMessage());
      }
    }
    cursor.close();

    SignalBatch.SignalBatchBuilder builder = (SignalBatch.SignalBatchBuilder)
        SignalBatch.defaultInstance.toBuilder();

    String packageName = host.context.getPackageName();
    // If the message was already built, copyOnWrite runs and the flag is cleared before editing;
    // each later edit repeats this guard.
    if (builder.built) {
      builder.copyOnWrite();
      builder.built = false;
    }
    SignalBatch.setPackageName((SignalBatch) builder.message, packageName);

    String model = Build.MODEL;
    if (builder.built) {
      builder.copyOnWrite();
      builder.built = false;
    }
    SignalBatch.setModel((SignalBatch) builder.message, model);

    int failedRequests = Checks.readStatistic(writableDatabase, 0);
    if (builder.built) {
      builder.copyOnWrite();
      builder.built = false;
    }
    SignalBatch failedBatch = (SignalBatch) builder.message;
    // presenceBits marks which optional fields are set: 1 for failed requests, 2 for total
    // requests, 4 for the timestamp and 32 for the last success time.
    failedBatch.presenceBits |= 1;
    failedBatch.failedRequests = failedRequests;

    if (builder.built) {
      builder.copyOnWrite();
      builder.built = false;
    }
    SignalBatch entriesBatch = (SignalBatch) builder.message;
    FrozenList entries = entriesBatch.entries;
    // A frozen entries list is swapped for a mutable copy before the parsed entries are appended.
    if (!entries.isEditable()) {
      entriesBatch.entries = ProtoMessage.mutableCopy(entries);
    }
    ListUtil.addAll(parsedEntries, entriesBatch.entries);

    int totalRequests = Checks.readStatistic(writableDatabase, 1);
    if (builder.built) {
      builder.copyOnWrite();
      builder.built = false;
    }
    SignalBatch totalBatch = (SignalBatch) builder.message;
    totalBatch.presenceBits |= 2;
    totalBatch.totalRequests = totalRequests;

    long now = AppGlobals.instance.clock.currentTimeMillis();
    if (builder.built) {
      builder.copyOnWrite();
      builder.built = false;
    }
    SignalBatch timedBatch = (SignalBatch) builder.message;
    timedBatch.presenceBits |= 4;
    timedBatch.timestamp = now;

    Cursor statisticCursor = Checks.queryStatistic(writableDatabase, 2);
    long lastSuccessTime = 0;
    // With no row for statistic 2, the last success time stays 0.
    if (statisticCursor.getCount() > 0) {
      statisticCursor.moveToNext();
      lastSuccessTime = statisticCursor.getLong(statisticCursor.getColumnIndexOrThrow("value"));
    }
    statisticCursor.close();
    if (builder.built) {
      builder.copyOnWrite();
      builder.built = false;
    }
    SignalBatch lastSuccessBatch = (SignalBatch) builder.message;
    lastSuccessBatch.presenceBits |= 32;
    lastSuccessBatch.lastSuccessfulRequestTime = lastSuccessTime;

    // The batch is built before the scan below, so it carries the last success time stored before
    // this flush.
    SignalBatch signalBatch = (SignalBatch) builder.build();

    // Latest request time among the entries that succeeded.
    long latestSuccess = 0;
    // Unknown successState numbers count as ENUM_FALSE. Example: successful entries at 100 and 250
    // plus a failed one at 300 give 250.
    Iterator it = parsedEntries.iterator();
    while (true) {
      if (!it.hasNext()) {
        break;
      }
      SignalBatch.SignalEntry signalEntry = (SignalBatch.SignalEntry) it.next();
      Tristate tristate = Tristate.forNumber(signalEntry.successState);
      if (tristate == null) {
        tristate = Tristate.ENUM_FALSE;
      }
      if (tristate == Tristate.ENUM_TRUE) {
        long requestTime = signalEntry.requestTime;
        if (requestTime > latestSuccess) {
          latestSuccess = requestTime;
        }
      }

    }
    // A value of 0 means no entry succeeded, so the stored last success time is left unchanged.
    if (latestSuccess != 0) {
      ContentValues contentValues = new ContentValues();
      contentValues.put("value", Long.valueOf(latestSuccess));
      writableDatabase.update("offline_signal_statistics", contentValues,
          "statistic_name = 'last_successful_request_time'", null);
    }

    host.eventBus.post(new SignalsEvent(signalBatch));

    UploadRequest.UploadRequestBuilder uploadBuilder = (UploadRequest.UploadRequestBuilder)
        UploadRequest.defaultInstance.toBuilder();

    uploadBuilder.setClientId(host.uploadInfo.clientId);
    uploadBuilder.setRegion(host.uploadInfo.region);
    // wifiOnly maps to network type 0, anything else to 2.
    uploadBuilder.setNetworkType(host.uploadInfo.wifiOnly ? 0 : 2);
    UploadRequest uploadRequest = (UploadRequest) uploadBuilder.build();

    host.eventBus.post(new UploadEvent(uploadRequest));

    host.eventBus.log(LogEventType.OFFLINE_UPLOAD);

    // An exception in any earlier step skips this cleanup and leaves the stored rows and counters
    // in place.
    writableDatabase.delete("offline_signal_contents", null, null);
    ContentValues failedReset = new ContentValues();
    failedReset.put("value", 0);
    writableDatabase.update("offline_signal_statistics",
        failedReset, "statistic_name = ?", new String[]{"failed_requests"});
    ContentValues totalReset = new ContentValues();
    totalReset.put("value", 0);
    writableDatabase.update("offline_signal_statistics",
        totalReset, "statistic_name = ?", new String[]{"total_requests"});

    // Always returns null; the results are the posted events and the database writes.
    return null;
  }
}
