/*
 * Keeps a file path and an insertion-ordered list of records. Loading those records from Android
 * resources is handed to its own FDBLoader, which receives this database.
 */
package rb.data_control.file_data_central;

import android.content.res.Resources;

import java.util.LinkedList;
import java.util.List;

import rb.data_structures.file_structs.Record;

public class FileDataBase {
        private FDBLoader FDBL = new FDBLoader();
        
        private String FilePath = "";
        private List<Record> Records = new LinkedList<Record>();
        
        public void setFilePath(String S){
                FilePath = S;
        }
        
        public String getFilePath(){
                return FilePath;
        }
        
        public void addToRecords(Record R){
                Records.add(R);
        }
        
        /**
         * Returns the stored list itself, so the loader and callers work on the same records.
         */
        public List<Record> GetRecords(){
                return Records;
        }
        
        /**
         * Scans the list from the start and returns the first record whose validation hash equals
         * Hash, or null when none does.
         */
        public Record IsNeeded(String Hash){
                Record ToReturn = null;
                for(Record R : Records){
                        if(R.GetValidationHash().equals(Hash)){
                                ToReturn = R;
                                break;
                        }
                }
                return ToReturn;
        }
        
        public void loadDataBase(Resources Res){
            FDBL.loadDataBase(this, Res);
        }
}
