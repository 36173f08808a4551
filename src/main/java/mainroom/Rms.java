/*
 * Stores a few settings strings in a MIDP record store named "bzw", one string per record, written
 * with DataOutputStream.writeUTF and read back with readUTF. The constructor creates the store,
 * seeds it on first run and then closes it. Callers must therefore call openRecord before getData,
 * setData, addData or checkRecord, and call close afterwards. Records are addressed by record ID,
 * starting at 1. Every method except getRecordSize swallows its exceptions silently, so a failure
 * shows up only as null entries, false, 0 or nothing stored.
 */
package mainroom;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class Rms {
         /**
          * Stays null if the first openRecordStore fails, and then every method falls into its
          * catch.
          */
         private RecordStore user = null;
         public Rms()
         {
                   try
                   {
                            Log.v("2121211", "sssss");
                            user = RecordStore.openRecordStore("bzw", true);
                            Log.v("creatRms", "ssssss");
                            Log.v(user.getNumRecords()+"", "sssss");
                            // Seeding runs only on an empty store. The order of the four addData
                            // calls fixes their IDs: a new store hands out ID 1 first, giving
                            // music 1, password 2, account 3 and remember-password 4.
                            if(user.getNumRecords() ==0)
                            {
                                     Log.v("creatRms", "ssssss");
                                     this.addData("0"); //音乐
                                     this.addData(""); //密码
                                     this.addData(""); //帐号
                                     this.addData("0"); //记住密码
                            }
                            // After this, user still points at the closed store, so reads and
                            // writes fail until openRecord is called.
                            user.closeRecordStore();
                   }
                   catch(Exception e)
                   {
                            
                   }
         }
         // 获得项目参数，返回一个数组
         public String[] getData(int num)
         {
                   // Index a maps to record ID a+1; for example, getData(4) after seeding yields
                   // {"0","","","0"}. Any error ends the loop, so that entry and all later ones
                   // stay null, as happens when an ID in the range was deleted.
                   String[] data = new String[num];
                   try
                   {
                            for(int a=0; a<data.length; a++)
                            {
                            	 Log.v("get~~~",  "xxxxxxx");
                                     ByteArrayInputStream bais = new ByteArrayInputStream(user.getRecord(a + 1));
                                     Log.v("get~~~",  "11111111111");
                                     DataInputStream inputStream = new DataInputStream(bais);
                                     Log.v("get~~~",  "22222222222");
                                     data[a] =inputStream.readUTF();
                                     Log.v("get~~~",  "333333333333");
                            }
                   }
                   catch(Exception e)
                   {
                           
                   }
                   return data;
         }
         // 储存数据，参数为一条数据，加到旧数组中
         public void addData(String data)
         {
                   try
                   {
                            // Appends a new record at the store's next ID. writeUTF puts a
                            // two-byte length before the characters, so "0" is stored as 3 bytes.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            DataOutputStream outputStream = new DataOutputStream(baos);
                            outputStream.writeUTF(data);
                            byte[] b = baos.toByteArray();
                            user.addRecord(b, 0, b.length);
                            baos.close();
                            outputStream.flush();
                   }
                   catch(Exception e)
                   {
                           
                   }
         }
         // 删除数据，参数为数组号
         public void deleteRecord(int number)
         {
                   try
                   {
                            // Record IDs are not reused after deletion, so a later getData
                            // covering this ID stops at it.
                            user.deleteRecord(number);
                   }
                   catch(Exception e)
                   {
                           
                   }
                   
         }
         // 改变记录
         public void setData(String data, int num)
         {
                   try
                   {
                            // Overwrites record num in place; the record must already exist, or
                            // nothing is saved.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            DataOutputStream outputStream = new DataOutputStream(baos);
                            outputStream.writeUTF(data);
                            byte[] b = baos.toByteArray();
                            user.setRecord(num, b, 0, b.length);
                            baos.close();
                            outputStream.flush();
                   }
                   catch(Exception e)
                   {
                           
                   }
         }
         // 记录的条数
         public int getRecordSize()
         {
                   int i = 0;
                   try
                   {
                            // Returns 0 both for an empty store and when the call fails, for
                            // example on a null or closed store.
                            i = user.getNumRecords();
                   }
                   catch(Exception exception)
                   {
                            exception.printStackTrace();
                   }
                   return i;
         }
         // 返回当前RecordStore
         public RecordStore getRecordStore()
         {
                   // Hands out the same object this class keeps using, so closing it elsewhere
                   // affects every method here.
                   return user;
         }
         // 新打开一个记录
         public void openRecord(String name)
         {
                   try
                   {
                            // Replaces user without closing the previous store; if opening fails,
                            // user keeps its old value.
                            user = RecordStore.openRecordStore(name, true);
                   }
                   catch(Exception e)
                   {
                           
                   }
         }
         // 关闭当前记录
         public void close()
         {
                   try
                   {
                            user.closeRecordStore();
                   }
                   catch(Exception e)
                   {
                           
                   }
         }
         public void delete(String filename)
         {

         }

         // 检查重
         public boolean checkRecord(String data, int num)
         {
                   try
                   {
                            // num is a record ID. Any failure, including a null data or a
                            // missing record, yields false.
                            ByteArrayInputStream bais = new ByteArrayInputStream(user.getRecord(num));
                            DataInputStream inputStream = new DataInputStream(bais);
                            if(data.equals(inputStream.readUTF()))
                                     return true;
                            else
                                     return false;
                   }
                   catch(Exception e)
                   {
                            return false;
                   }
         }
}
