/*
 * Fills every record of a FileDataBase with the app string resource named by that record's
 * validation hash, then validates the record.
 */
package rb.data_control.file_data_central;

import android.content.res.Resources;

import rb.data_structures.file_structs.Record;

public class FDBLoader {
    
    public void loadDataBase(FileDataBase FDB, Resources Res){
        for(Record R : FDB.GetRecords()){
            R.setSContent(Res.getString(Res.getIdentifier(R.GetValidationHash(), "string", "rb.main")));
            R.validate();
        }
    }
}
