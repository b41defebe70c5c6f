/*
 * Runs one of two jobs on a payload whose type depends on taskType. For type 0 it walks every
 * session directory of a PackDirectory. Each directory that can be listed is cleaned, and a
 * stale.tmp marker is written into the version folder if that version differs from the one the
 * versionProvider reports. Each child is then cleaned. Any other type takes an ExtractionRequest
 * and gathers, for each pack directory, the pack path and its canonical assets path. It then asks
 * the PackService for sizes of just those packs and attaches success and failure listeners to the
 * returned Task.
 */
package app.oblanex;

import callbacks.IndexedCallback;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import listeners.DefaultListener;
import tasks.FailureListenerEntry;
import tasks.SuccessListenerEntry;
import tasks.Task;

// Task type 0 cleans up the pack directories and marks outdated versions as stale;
// any other type reports the installed packs to the pack service.
public final class ExtractionTask implements Runnable {
    /**
     * Only 0 is matched explicitly; every other value, including negatives, takes the reporting
     * branch.
     */
    public final int taskType;
    /**
     * Must be a PackDirectory when taskType is 0 and an ExtractionRequest otherwise, or the casts
     * in run throw ClassCastException.
     */
    public final Object payload;
    
    public ExtractionTask(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }
    
    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                PackDirectory directory = (PackDirectory) this.payload;
                ArrayList<File> sessionDirs = directory.getPackDirectories();
                Iterator it = sessionDirs.iterator();
                
                // The outer loop never repeats: once the inner loop has visited every directory,
                // the return ends run, so case 0 never falls into the default branch.
                while (true) {
                    while (it.hasNext()) {
                        File sessionDir = (File) it.next();
                        File[] contentDirs = sessionDir.listFiles();
                        // listFiles returns null for a path that is not a directory or cannot be
                        // read, so such entries are skipped without cleanup or a marker.
                        if (contentDirs != null) {
                            PackDirectory.cleanUp(sessionDir);
                            long version = PackDirectory.findVersion(sessionDir, false);
                            // For example, if the provider reports version 3 and findVersion
                            // returns 2, the marker is created as <sessionDir>/2/stale.tmp; when
                            // both are 3 nothing is written.
                            if (directory.versionProvider.getVersion() != version) {
                                File staleMarker = new File(new File(sessionDir, String.valueOf(version)), "stale.tmp");
                
                                try {
                                    // createNewFile does nothing if the marker already exists; an
                                    // IOException is only logged and cleanup of the children still
                                    // goes ahead.
                                    staleMarker.createNewFile();
                                } catch (IOException e) {
                                    PackDirectory.log.d("Could not write staleness marker.");
                                }
                            }
                            // The directory is listed again because cleanUp and the marker step
                            // above may have changed its children since the first listing.
                            contentDirs = sessionDir.listFiles();
                            File[] localFileArray = contentDirs;
                            int length = contentDirs.length;
                
                            for (int i = 0; i < length; i++) {
                                File contentDir = localFileArray[i];
                                PackDirectory.cleanUp(contentDir);
                            }
                        }
                    }
                    
                    return;
                }
            default:
                ExtractionRequest extractionRequest = (ExtractionRequest) this.payload;
                PackService packService = extractionRequest.serviceProvider.get();
                PackDirectory packDir = extractionRequest.packDirectory;
                Map<String, Long> sizesByPack = new HashMap<>();
                Map<String, PackLocation> locationsByPack = new HashMap<>();
                // An IOException from getCanonicalPath stops the scan at that directory, but
                // locations already collected are still sized and reported below.
                try {
                    Iterator it1 = packDir.getPackDirectories().iterator();
                    
                    while (it1.hasNext()) {
                        File f = (File) it1.next();
                        String packPath = packDir.getPackPath(f.getName());
                        // A pack stays unreported when getPackPath returns null or its path has no
                        // assets directory.
                        PackLocation location = null;
                        if (packPath != null) {
                            File assetsFile = new File(packPath, "assets");
                            if (assetsFile.isDirectory()) {
                                location = new PackLocation(packPath, assetsFile.getCanonicalPath());
                            } else {
                                PackDirectory.log.d("Failed to find assets directory: %s", assetsFile);
                            }
                        }
                
                        if (location != null) {
                            locationsByPack.put(f.getName(), location);
                        }
                    }
                } catch (IOException e) {
                    PackDirectory.log.d("Could not process directory while scanning installed packs: %s", e);
                }
                
                // Sizes are looked up only for packs that got a location, so sizesByPack and
                // locationsByPack share the same keys.
                Iterator it2 = locationsByPack.keySet().iterator();
                
                while (it2.hasNext()) {
                    String packName = (String) it2.next();
                    sizesByPack.put(packName, packDir.getPackSize(packName));
                }
                
                Task task = packService.getSizes(sizesByPack);
                // The success callback is IndexedCallback bound to packDir with index 6; each
                // listener gets its own executor from executorProvider.get(), and each add is
                // followed by notifyIfComplete on the same task.
                task.listeners.add(new SuccessListenerEntry<>(extractionRequest.executorProvider.get(), new IndexedCallback(packDir, 6)));
                task.notifyIfComplete();
                task.listeners.add(new FailureListenerEntry<>(extractionRequest.executorProvider.get(), DefaultListener.INSTANCE));
                task.notifyIfComplete();
        }
    }
}
