package app.download;

/**
 *
 * Represents the possible states of a download
 */
public enum DownloadStatus {

    STARTED,
    PROGRESS,
    FINISHED,
    FAILED,
    PAUSED,
    CANCELED,
    QUEUED,
    IDLE;

}
